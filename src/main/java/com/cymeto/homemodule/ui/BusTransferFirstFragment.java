/*
 * Shows the bus-transfer start screen: a map centred on the user's location, saved home and work
 * places, and an expandable list of added places, all kept in MkvUtils under fixed keys. initData
 * fills the stored home and work labels, sets up the list adapter and click handlers, and creates
 * the map; the lifecycle overrides then forward to the MapView. Tapping a saved place passes its
 * Record to the host BusTransferActivity through updateLocal. Tapping an empty slot or the add
 * button opens AmapSearchActivity, and onActivityResult stores the picked Record according to
 * request code 1002, 1003 or 1004. Long presses open a confirmation dialog whose flag decides
 * which stored entry is removed, and recordsUseAdded is the in-memory list that adapter positions
 * index into.
 */
package com.cymeto.homemodule.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.reflect.TypeToken;
import com.cymeto.homemodule.adapter.UseAddedAdapter;
import com.cymeto.homemodule.databinding.FragmentBustransferfirstBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.IPresent;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.bean.Record;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.utilscore.MkvUtils;

import java.util.List;

/**
 * No presenter is created (newP returns null), and onAttach casts the context, so the host must be
 * a BusTransferActivity.
 */
public class BusTransferFirstFragment extends XBindingFragment<IPresent, FragmentBustransferfirstBinding> {
    /**
     * No arguments are passed, so all state comes from MkvUtils and the host activity.
     */
    public static BusTransferFirstFragment getInstance() {
        return new BusTransferFirstFragment();
    }

    private AMap aMap;
    private MapView mapView;
    /**
     * Flags passed to showDelRecordDialog to choose which stored entry a confirmed delete removes;
     * the dialog's switch handles only these three values.
     */
    private final int FLAG_HOME = 1;
    private final int FLAG_WORK = 2;
    private final int FLAG_ADDED = 4;

    @Override
    public void initData(Bundle savedInstanceState) {
        initHomeWork();
        initRecycle();
        initClick();
        initAmapView(savedInstanceState);
    }

    private void initAmapView(Bundle savedInstanceState) {
        // The saved state goes to mapView.onCreate before getMap is called, and the field set here
        // is used later by every lifecycle forwarder.
        mapView = getBinding().mapview;
        //创建地图
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The my-location marker uses a custom icon, and the same colour serves as both the stroke
        // and the fill of the accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle().myLocationType(1).myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location)).strokeColor(Color.parseColor("#552A8FFF")).radiusFillColor(Color.parseColor("#552A8FFF"));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The zoom buttons are hidden and the camera jumps to zoom level 18 without animation.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The added list is reloaded on every resume according to the current expanded state, so
        // changes made to storage while away show up.
        showUseAdded(getBinding().showMore.isSelected());
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initHomeWork() {
        // Home and work are each stored as a single Record; a missing key leaves the label's
        // layout text unchanged.
        Record home = MkvUtils.getInstance().getModel("model_record_home", Record.class);
        if (home != null) {
            getBinding().arTvHome.setText(home.getName());
        }
        Record work = MkvUtils.getInstance().getModel("model_record_work", Record.class);
        if (work != null) {
            getBinding().arTvWork.setText(work.getName());
        }
    }

    private void initClick() {
        // Request codes 1004, 1002 and 1003 tell onActivityResult whether the picked place goes to
        // the added list, to home or to work.
        getBinding().tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivityContext, AmapSearchActivity.class);
                startActivityForResult(intent, 1004);
            }
        });
        getBinding().arTvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage is read again on each tap, so a delete or a new pick takes effect at
                // once: with no home saved the search screen opens, otherwise the saved Record
                // goes to the host.
                Record home = MkvUtils.getInstance().getModel("model_record_home", Record.class);
                if (home == null) {
                    Intent intent = new Intent(mActivityContext, AmapSearchActivity.class);
                    startActivityForResult(intent, 1002);
                } else {
                    bustransferactivity.updateLocal(home);
                }
            }
        });
        getBinding().arTvHome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so the click does not also fire; with no
                // home saved, no dialog appears.
                Record home = MkvUtils.getInstance().getModel("model_record_home", Record.class);
                if (home != null) {
                    // The position argument is ignored for FLAG_HOME and FLAG_WORK; only
                    // FLAG_ADDED uses it.
                    showDelRecordDialog(home.getName(), 0, FLAG_HOME);
                }
                return true;
            }
        });
        getBinding().arTvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Record work = MkvUtils.getInstance().getModel("model_record_work", Record.class);
                if (work == null) {
                    Intent intent = new Intent(mActivityContext, AmapSearchActivity.class);
                    startActivityForResult(intent, 1003);
                } else {
                    bustransferactivity.updateLocal(work);
                }
            }
        });
        getBinding().arTvWork.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Record work = MkvUtils.getInstance().getModel("model_record_work", Record.class);
                if (work != null) {
                    showDelRecordDialog(work.getName(), 0, FLAG_WORK);
                }
                return true;
            }
        });
        getBinding().showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the expanded flag for the added list, which is
                // also read by onResume, onActivityResult and the delete dialog.
                if (v.isSelected()) {
                    v.setSelected(false);
                    getBinding().moreTips.setText("查看常用地址");
                } else {
                    v.setSelected(true);
                    getBinding().moreTips.setText("收起常用地址");
                }
                showUseAdded(v.isSelected());
            }
        });
    }

    private void initRecycle() {
        useAddedAdapter = new UseAddedAdapter();
        getBinding().recyclerAdd.setLayoutManager(new LinearLayoutManager(mActivityContext));
        getBinding().recyclerAdd.setAdapter(useAddedAdapter);
        useAddedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes recordsUseAdded, the same list handed to replaceData, so both
                // stay in step while every change goes through showUseAdded.
                bustransferactivity.updateLocal(recordsUseAdded.get(position));
            }
        });
        useAddedAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped entry's name is shown in the dialog, and its index is kept for
                // removal if the delete is confirmed.
                showDelRecordDialog(recordsUseAdded.get(position).getName(), position, FLAG_ADDED);
                return true;
            }
        });
    }

    /**
     * Set by showUseAdded when expanded or by onActivityResult for code 1004; it stays null until
     * one of them runs.
     */
    private List<Record> recordsUseAdded;
    private UseAddedAdapter useAddedAdapter;

    /**
     * When expanded, the stored list is loaded and shown only if it has at least one entry, so a
     * missing or empty list keeps the RecyclerView GONE. When collapsed, the view is hidden
     * without reloading, so recordsUseAdded keeps its last value.
     */
    private void showUseAdded(boolean isSelected) {
        if (isSelected) {
            recordsUseAdded = MkvUtils.getInstance().getDataList("list_record_added", new TypeToken<List<Record>>() {
            }.getType());
            if (recordsUseAdded != null && recordsUseAdded.size() > 0) {
                useAddedAdapter.replaceData(recordsUseAdded);
                getBinding().recyclerAdd.setVisibility(View.VISIBLE);
            } else {
                getBinding().recyclerAdd.setVisibility(View.GONE);
            }
        } else {
            getBinding().recyclerAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result returns early, and the Record is read from the "data" extra before the
        // result code is checked.
        if (data == null) return;
        Record record = data.getParcelableExtra("data");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // Any previous home is replaced without asking, and the label is updated
                    // directly instead of being reread.
                    MkvUtils.getInstance().putModel("model_record_home", record);
                    getBinding().arTvHome.setText(record.getName());
                    break;
                case 1003:
                    MkvUtils.getInstance().putModel("model_record_work", record);
                    getBinding().arTvWork.setText(record.getName());
                    break;
                case 1004:
                    // The stored list is loaded first if it was never expanded. contains() relies
                    // on Record equality to skip duplicates. The list is saved first and then the
                    // view is refreshed from storage.
                    if (recordsUseAdded == null) {
                        recordsUseAdded = MkvUtils.getInstance().getDataList("list_record_added", new TypeToken<List<Record>>() {
                        }.getType());
                    }
                    if (recordsUseAdded != null) {
                        if (!recordsUseAdded.contains(record)) {
                            recordsUseAdded.add(record);
                            saveRecordUseAdded(recordsUseAdded);
                            showUseAdded(getBinding().showMore.isSelected());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Set in onAttach and used as the target of updateLocal for every tap on a saved place.
     */
    private BusTransferActivity bustransferactivity;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast ties this fragment to BusTransferActivity as host.
        bustransferactivity = (BusTransferActivity) context;
    }

    private HintDialog delRecordDialog;

    private void showDelRecordDialog(String name, int position, int flag) {
        // A new HintDialog is built on each call and the field keeps only the latest one; the
        // listener uses the name, position and flag from this call.
        delRecordDialog = new HintDialog(mActivityContext);
        delRecordDialog.setContent("确定要删除 " + name + "?")
                .setNegativeButton("取 消")
                .setPositiveButton("删 除")
                .setListener(new HintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            switch (flag) {
                                case FLAG_HOME:
                                    MkvUtils.getInstance().removeKey("model_record_home");
                                    // Clearing the key makes the next tap on this label open the
                                    // search screen again.
                                    getBinding().arTvHome.setText("");
                                    break;
                                case FLAG_WORK:
                                    MkvUtils.getInstance().removeKey("model_record_work");
                                    getBinding().arTvWork.setText("");
                                    break;
                                case FLAG_ADDED:
                                    // The entry is removed by index and the shorter list is
                                    // persisted; showUseAdded then reloads it from storage so the
                                    // adapter matches what was saved.
                                    recordsUseAdded.remove(position);
                                    saveRecordUseAdded(recordsUseAdded);
                                    showUseAdded(getBinding().showMore.isSelected());
                                    break;
                            }
                        }
                    }
                });
        delRecordDialog.show();
    }

    private void saveRecordUseAdded(List<Record> list) {
        // The whole list is written under the same key that showUseAdded and onActivityResult
        // read.
        MkvUtils.getInstance().setDataList("list_record_added", list);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected FragmentBustransferfirstBinding onCreateViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentBustransferfirstBinding.inflate(inflater, container, false);
    }

    @Override
    public IPresent newP() {
        // With no presenter, all work on this screen goes through MkvUtils and the host activity.
        return null;
    }

}
