/*
 * Runs a search screen for bus stations and bus lines, with a stored history of earlier picks.
 * Typing in the search box asks the presenter for both stations and lines, and the presenter
 * reports back through onBusStationSearched and onBusLineSearched, which show or hide each result
 * section. Tapping a station result, or a stored station, asks for nearby stations, and
 * getNearbyStationResult opens the nearby-station map. Tapping a line, or a stored line, opens the
 * line sketch screen. Picks are saved as Record objects under one fixed storage id and key, and
 * showHistroy reloads the records field from there after each change.
 */
package com.cymeto.homemodule.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.cymeto.homemodule.adapter.LocalBusLineAdapter;
import com.cymeto.homemodule.adapter.LocalBusStationAdapter;
import com.cymeto.homemodule.adapter.RecoedHistroyAdapter;
import com.cymeto.homemodule.databinding.ActivityAmapsearchBinding;
import com.cymeto.homemodule.present.LocalLineSearchPresent;
import com.cymeto.homemodule.response.Line;
import com.cymeto.homemodule.response.NearStation;
import com.cymeto.homemodule.response.Station;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.Record;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.utilscore.MkvUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalLineSearchActivity extends XBindingActivity<LocalLineSearchPresent, ActivityAmapsearchBinding> {
    
    private String TAG = getClass().getSimpleName();
    /**
     * Replaced by a fresh list from storage on each showHistroy call, so handlers always edit the
     * list that was last loaded.
     */
    private List<Record> records;
    private RecoedHistroyAdapter histroyAdapter;
    private LocalBusStationAdapter busStationAdapter;
    private LocalBusLineAdapter busLineAdapter;
    private HintDialog delRecordDialog;
    
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, LocalLineSearchActivity.class);
        mContext.startActivity(intent);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecycle must run before showHistroy, because showHistroy feeds histroyAdapter, which
        // is created here.
        initRecycle();
        showHistroy();
        initListener();
        initClick();
    }
    
    private void initRecycle() {
        getBinding().tvPoi.setVisibility(View.GONE);
        getBinding().rvPoi.setVisibility(View.GONE);
        histroyAdapter = new RecoedHistroyAdapter();
        Button button = new Button(this);
        button.setBackground(null);
        button.setTextColor(getResources().getColor(R.color.text_clear));
        button.setText("清空历史记录");
        // The footer button clears the whole history: it empties the list, writes the empty list
        // back and reloads, which hides the history panel.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                records.clear();
                saveRecord(records);
                showHistroy();
            }
        });
        histroyAdapter.addFooterView(button);
        
        busStationAdapter = new LocalBusStationAdapter();
        
        busLineAdapter = new LocalBusLineAdapter();
        
        getBinding().rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        
        getBinding().rvStation.setLayoutManager(new LinearLayoutManager(mContext));
        
        getBinding().rvLine.setLayoutManager(new LinearLayoutManager(mContext));
        
        getBinding().rvPoi.setLayoutManager(new LinearLayoutManager(mContext));
        
        getBinding().rvHistory.setAdapter(histroyAdapter);
        getBinding().rvStation.setAdapter(busStationAdapter);
        getBinding().rvLine.setAdapter(busLineAdapter);
        
        histroyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes records directly, which relies on the adapter showing the same
                // order that showHistroy loaded.
                Record tip = records.get(position);
                // Type code 1 is written for line picks and 0 for station picks, so a stored line
                // reopens its sketch by id and a stored station repeats the nearby query with its
                // saved coordinates.
                if (tip.getTypeCode() == 1) {
                    BusSketchActivity.startActvity(mContext, tip.getPoiId(), tip.getName());
                } else if (tip.getTypeCode() == 0) {
                    getP().getNearbyStation(tip.getLat(), tip.getLon());
                }
            }
        });
        
        // Returning true consumes the long press, so it does not also fire as an ordinary item
        // click.
        histroyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showDelRecordDialog(position);
                return true;
            }
        });
        
        busStationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Station busStationItem = (Station) adapter.getData().get(position);
                Record record = new Record();
                record.setKind(1);
                record.setPoiId(busStationItem.id);
                record.setTypeCode(0);
                record.setName(busStationItem.name);
                // Station coordinates arrive as strings; Double.parseDouble throws
                // NumberFormatException for a non-numeric value and NullPointerException for null.
                record.setLat(Double.parseDouble(busStationItem.lat));
                record.setLon(Double.parseDouble(busStationItem.lng));
                // Duplicates are found through Record.equals via contains; a record already
                // present is neither added nor saved again.
                if (!records.contains(record)) {
                    records.add(record);
                    saveRecord(records);
                }
                // The nearby query runs whether or not the pick was new to the history.
                getP().getNearbyStation(Double.parseDouble(busStationItem.lat), Double.parseDouble(busStationItem.lng));
            }
        });
        
        busLineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Line item = (Line) adapter.getData().get(position);
                Record record = new Record();
                record.setKind(1);
                record.setPoiId(item.id);
                // Line records carry no coordinates because reopening a line needs only its id and
                // name.
                record.setTypeCode(1);
                record.setName(item.name);
                if (!records.contains(record)) {
                    records.add(record);
                    saveRecord(records);
                }
                BusSketchActivity.startActvity(mContext, item.id, item.name);
            }
        });
    }
    
    /**
     * The position is captured when the dialog opens, and only a confirmed tap removes that index,
     * saves the list and reloads the panel.
     */
    private void showDelRecordDialog(final int position) {
        delRecordDialog = new HintDialog(mContext);
        delRecordDialog.setContent("确定要删除 " + records.get(position).getName() + "?").setNegativeButton("取 消")
                .setPositiveButton("删 除").setListener(new HintDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    records.remove(position);
                    saveRecord(records);
                    showHistroy();
                }
            }
        });
        delRecordDialog.show();
    }
    
    /**
     * Hides the search results area, then shows the history panel only when storage returned a
     * non-empty list.
     */
    private void showHistroy() {
        records = MkvUtils.getInstance("mkv_id_record_locallinesearch")
                .getDataList("list_record_amapsearch", new TypeToken<List<Record>>() {
                }.getType());
        getBinding().nsSearch.setVisibility(View.GONE);
        LogUtils.e(TAG, records);
        if (records != null && records.size() > 0) {
            histroyAdapter.replaceData(records);
            getBinding().llHistory.setVisibility(View.VISIBLE);
        } else {
            getBinding().llHistory.setVisibility(View.GONE);
        }
    }
    
    /**
     * Writes the whole list under the same id and key that showHistroy reads, so the two must
     * change together.
     */
    private void saveRecord(List<Record> records) {
        MkvUtils.getInstance("mkv_id_record_locallinesearch")
                .setDataList("list_record_amapsearch", records);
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
                // Input is trimmed, so whitespace-only text such as "  " counts as empty and
                // returns to the history view instead of searching.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    getBinding().ivClearSearch.setVisibility(View.VISIBLE);
                    // Every text change fires both searches, one request each per keystroke.
                    getP().searchBusStation(text);
                    getP().searchBusLine(text);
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
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBinding().tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBinding().ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text triggers afterTextChanged's empty branch, which hides this
                // button and shows the history.
                getBinding().edtSerach.setText("");
            }
        });
    }
    
    @Override
    public void bindEvent() {
    
    }
    
    @Override
    public LocalLineSearchPresent newP() {
        return new LocalLineSearchPresent();
    }
    
    @Override
    protected ActivityAmapsearchBinding onCreateViewBinding(LayoutInflater inflate) {
        return ActivityAmapsearchBinding.inflate(inflate);
    }
    
    
    /**
     * An empty result hides the station header and list but leaves the adapter's earlier rows in
     * place while hidden.
     */
    public void onBusStationSearched(List<Station> routeList) {
        if (routeList.size() > 0) {
            busStationAdapter.replaceData(routeList);
            getBinding().tvStation.setVisibility(View.VISIBLE);
            getBinding().rvStation.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvStation.setVisibility(View.GONE);
            getBinding().rvStation.setVisibility(View.GONE);
        }
    }
    
    
    /**
     * Same show-or-hide rule as the station callback, applied to the line section.
     */
    public void onBusLineSearched(List<Line> busLineResultList) {
        if (busLineResultList.size() > 0) {
            busLineAdapter.replaceData(busLineResultList);
            getBinding().tvLine.setVisibility(View.VISIBLE);
            getBinding().rvLine.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvLine.setVisibility(View.GONE);
            getBinding().rvLine.setVisibility(View.GONE);
        }
    }
    
    public void getNearbyStationResult(HttpResponse<NearStation> nearStationHttpResponse) {
        // Null responses, null data and empty data all end in a short toast and no navigation.
        if (nearStationHttpResponse == null || nearStationHttpResponse.getContent().data == null || nearStationHttpResponse.getContent().data
                .size() <= 0) {
            ToastUtils.showShort("未找到附近站点");
            return;
        }
        // The raw cast needs the data to be an ArrayList at runtime; index 0 makes the map start
        // at the first station.
        NearStationMapActivity.startActivity(mContext, (ArrayList) nearStationHttpResponse.getContent().data, 0);
    }
}
