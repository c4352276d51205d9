/*
 * Lets the user search by keyword and pick a bus station, a stop on a bus line or a place, and
 * returns the pick as a Record in the result intent. Each non-empty text change starts three
 * presenter searches, and their callbacks fill three sections of nsSearch. Clearing the text
 * brings back the history list. History is one list held in a MkvUtils store under a fixed id and
 * key. showHistroy reloads the field records from that store, and each add, delete or clear writes
 * the whole list back through saveRecord. Picking a bus line first searches it by id and then
 * opens a bottom sheet of its stops.
 */
package com.cymeto.homemodule.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.cymeto.homemodule.adapter.BusLineAdapter;
import com.cymeto.homemodule.adapter.BusStationAdapter;
import com.cymeto.homemodule.adapter.PoiAdapter;
import com.cymeto.homemodule.adapter.RecoedHistroyAdapter;
import com.cymeto.homemodule.databinding.ActivityAmapsearchBinding;
import com.cymeto.homemodule.present.AmapSearchPresent;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.Record;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.publicmodule.weight.StationBottomDialog;
import com.cymeto.utilscore.MkvUtils;

import java.util.List;

/**
 * 说明:搜索
 */
public class AmapSearchActivity extends XBindingActivity<AmapSearchPresent, ActivityAmapsearchBinding> {


    /**
     * History list that the history adapter's positions index into. showHistroy replaces it on
     * each call with a fresh read of the store, so handlers always work on the list that was
     * loaded last.
     */
    private List<Record> records;

    private String TAG = getClass().getSimpleName();
    private RecoedHistroyAdapter histroyAdapter;
    private BusStationAdapter busStationAdapter;
    private BusLineAdapter busLineAdapter;
    private PoiAdapter poiAdapter;
    private HintDialog delRecordDialog;
    private StationBottomDialog stationBottomDialog;

    @Override
    public void initData(Bundle savedInstanceState) {

        // initRecycle must run before showHistroy, because showHistroy hands the loaded records to
        // histroyAdapter, which is created there.
        initRecycle();
        showHistroy();
        initListener();
        initClick();
    }


    private void initRecycle() {

        //历史记录
        histroyAdapter = new RecoedHistroyAdapter();
        // A footer button below the history rows empties the list and stores it. The reload then
        // hides the history block, because the stored list is now empty.
        Button button = new Button(mContext);
        button.setBackground(null);
        button.setTextColor(getResources().getColor(R.color.text_clear));
        button.setText("清空历史记录");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                records.clear();
                saveRecord(records);
                showHistroy();
            }
        });
        histroyAdapter.addFooterView(button);

        //公交站点
        busStationAdapter = new BusStationAdapter();
        //公交线路
        busLineAdapter = new BusLineAdapter();
        //poi
        poiAdapter = new PoiAdapter();

        getBinding().rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().rvStation.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().rvLine.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().rvPoi.setLayoutManager(new LinearLayoutManager(mContext));

        getBinding().rvHistory.setAdapter(histroyAdapter);
        getBinding().rvStation.setAdapter(busStationAdapter);
        getBinding().rvLine.setAdapter(busLineAdapter);
        getBinding().rvPoi.setAdapter(poiAdapter);

        histroyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a history entry returns it as it is, without saving it again.
                onResult(records.get(position));
            }
        });
        //长按删除条目
        histroyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Returning true consumes the long press, so no item click follows it.
                showDelRecordDialog(position);
                return true;
            }
        });
        //点击查询
        busStationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BusStationItem item = (BusStationItem) adapter.getData().get(position);
                // A station pick becomes a Record with kind 1 and typeCode 0. Place picks below
                // use typeCode 2, and stops picked from the line sheet also use 0.
                Record record = new Record();
                record.setKind(1);
                record.setPoiId(item.getBusStationId());
                record.setTypeCode(0);
                record.setName(item.getBusStationName());
                record.setLat(item.getLatLonPoint().getLatitude());
                record.setLon(item.getLatLonPoint().getLongitude());
                // contains uses Record's equals. The record is added and saved only when no equal
                // entry is already stored, and it is returned in either case.
                if (!records.contains(record)) {
                    records.add(record);
                    saveRecord(records);
                }
                onResult(record);
            }
        });
        busLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // No result is returned here. The stop sheet is shown from onBusLineSearchedById
                // once a by-id result reaches it.
                BusLineItem item = (BusLineItem) adapter.getData().get(position);
                //通过公交线路Id搜索公交线路
                getP().searchBusLineById(item.getBusLineId());
            }
        });

        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PoiItem item = (PoiItem) adapter.getData().get(position);
                //添加本地数据
                Record record = new Record();
                // Same shape as a station pick, except that typeCode is 2 and the name comes from
                // the place title.
                record.setKind(1);
                record.setPoiId(item.getPoiId());
                record.setTypeCode(2);
                record.setName(item.getTitle());
                record.setLat(item.getLatLonPoint().getLatitude());
                record.setLon(item.getLatLonPoint().getLongitude());
                if (!records.contains(record)) {
                    records.add(record);
                    saveRecord(records);
                }
                onResult(record);
            }
        });
    }

    private void showDelRecordDialog(int position) {
        // A new dialog is built on each long press. The listener captures position, so the record
        // removed is the one named in the prompt as long as the list does not change while the
        // dialog is open.
        delRecordDialog = new HintDialog(mContext);
        delRecordDialog.setContent("确定要删除 " + records.get(position).getName() + "?")
                .setNegativeButton("取 消")
                .setPositiveButton("删 除")
                .setListener(new HintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The record is removed by index, then the list is saved and reloaded,
                            // so the store, the field and the adapter keep the same order.
                            records.remove(position);
                            saveRecord(records);
                            showHistroy();
                        }
                    }
                });
        delRecordDialog.show();
    }

    /**
     * The dialog and its listener are made once; setData gives it the newest list on every call,
     * and the listener reads the list the dialog hands it.
     */
    private void showSheetDialog(List<BusStationItem> stationItems) {

        // Created only on the first call. Later calls only change the data and show the dialog
        // again.
        if (stationBottomDialog == null) {
            stationBottomDialog = new StationBottomDialog(mContext);
            stationBottomDialog.setOntemtSelectListener(new StationBottomDialog.OnItemSelectorListener() {
                @Override
                public void itemSelected(List<BusStationItem> data, int position) {
                    // position indexes the stops the dialog currently shows, not the stations list
                    // of the activity.
                    BusStationItem item = data.get(position);
                    Record record = new Record();
                    record.setKind(1);
                    record.setPoiId(item.getBusStationId());
                    record.setTypeCode(0);
                    record.setName(item.getBusStationName());
                    record.setLat(item.getLatLonPoint().getLatitude());
                    record.setLon(item.getLatLonPoint().getLongitude());
                    if (!records.contains(record)) {
                        records.add(record);
                        saveRecord(records);
                    }
                    onResult(record);
                }
            });
        }
        stationBottomDialog.setData(stationItems);
        stationBottomDialog.show();

    }

    private void showHistroy() {
        // The store may return null. The null check below treats that the same as an empty list.
        records = MkvUtils.getInstance("mkv_id_list_record_amapsearch").getDataList("list_record_amapsearch", new TypeToken<List<Record>>() {
        }.getType());
        // The search results panel is always hidden here, so history and search results are never
        // shown together.
        getBinding().nsSearch.setVisibility(View.GONE);
        LogUtils.e(TAG, records);
        // Only a non-empty list is given to the adapter; otherwise the whole history block is
        // hidden.
        if (records != null && records.size() > 0) {
            histroyAdapter.replaceData(records);
            getBinding().llHistory.setVisibility(View.VISIBLE);
        } else {
            getBinding().llHistory.setVisibility(View.GONE);
        }
    }

    private void saveRecord(List<Record> data) {
        // Writes the whole list under the same id and key that showHistroy reads, so the next
        // reload sees every change.
        MkvUtils.getInstance("mkv_id_list_record_amapsearch").setDataList("list_record_amapsearch", data);
    }

    /**
     * Every pick ends here: the record goes back under the extra "data" with RESULT_OK and the
     * screen closes. Record must be Parcelable or Serializable for putExtra to accept it.
     */
    private void onResult(Record record) {
        LogUtils.e(record.toString());
        Intent intent = new Intent();
        intent.putExtra("data", record);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initListener() {

        getBinding().edtSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so it shows history.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    getBinding().ivClearSearch.setVisibility(View.VISIBLE);
                    // Every change fires all three searches with no delay between keystrokes. For
                    // example, typing three letters starts nine searches.
                    getP().searchBusStation(keyword);
                    getP().searchBusLine(keyword);
                    getP().searchPoi(keyword);
                    getBinding().llHistory.setVisibility(View.GONE);
                    getBinding().nsSearch.setVisibility(View.VISIBLE);
                } else {
                    getBinding().ivClearSearch.setVisibility(View.GONE);
                    showHistroy();
                }
            }
        });

    }

    private void initClick() {
        //退出
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //退出
        getBinding().tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //清空
        getBinding().ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged, which hides this button and
                // restores the history.
                getBinding().edtSerach.setText("");
            }
        });
    }

    @Override
    public AmapSearchPresent newP() {
        return new AmapSearchPresent();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected ActivityAmapsearchBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAmapsearchBinding.inflate(layoutInflater);
    }

    public void onBusLineSearched(BusLineResult result, int resultCode) {
        // A failure code, a null result or a missing query hides the line section rather than
        // leaving old rows in view.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getQuery() != null) {
            busLineAdapter.replaceData(result.getBusLines());
            getBinding().tvLine.setVisibility(View.VISIBLE);
            getBinding().rvLine.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvLine.setVisibility(View.GONE);
            getBinding().rvLine.setVisibility(View.GONE);
        }
    }

    public void onBusLineSearchedById(BusLineResult result, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getQuery() != null) {
            // Only the first line of the by-id result is used. An empty or failed result opens no
            // sheet.
            if (result.getBusLines().size() > 0) {
                List<BusStationItem> items = result.getBusLines().get(0).getBusStations();
                showSheetDialog(items);
            }
        }
    }

    public void onPoiSearched(PoiResult result, int resultCode) {
        // A successful result with at least one place fills the list; otherwise the section is
        // hidden.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && result.getPois().size() > 0) {
            poiAdapter.replaceData(result.getPois());
            getBinding().tvPoi.setVisibility(View.VISIBLE);
            getBinding().rvPoi.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPoi.setVisibility(View.GONE);
            getBinding().rvPoi.setVisibility(View.GONE);
        }
    }

    public void onBusStationSearched(BusStationResult result, int resultCode) {
        // Same rule as places: a success with at least one station shows the rows, and anything
        // else hides the section.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && result.getBusStations().size() > 0) {
            busStationAdapter.replaceData(result.getBusStations());
            getBinding().tvStation.setVisibility(View.VISIBLE);
            getBinding().rvStation.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvStation.setVisibility(View.GONE);
            getBinding().rvStation.setVisibility(View.GONE);
        }
    }
}
