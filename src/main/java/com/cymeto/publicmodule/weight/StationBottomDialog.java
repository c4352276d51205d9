/*
 * Shows a bottom dialog listing bus stations in a vertical RecyclerView backed by
 * StationBottomAdapter. initView creates the adapter, and setData later replaces its contents.
 * Tapping a row dismisses the dialog, then passes the whole list and the tapped position to the
 * listener.
 */
package com.cymeto.publicmodule.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.busline.BusStationItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingBottomDialog;
import com.cymeto.publicmodule.databinding.DialogStationbottomBinding;

import java.util.List;

public class StationBottomDialog extends XBindingBottomDialog<DialogStationbottomBinding> {

    public interface OnItemSelectorListener {
        void itemSelected(List<BusStationItem> busStationItems, int whichItem);
    }

    private OnItemSelectorListener onItemSelectorListener;
    /**
     * Assigned only in initView, so setData relies on initView having already run.
     */
    private StationBottomAdapter stationItemAdapter;

    public StationBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    public StationBottomDialog setOntemtSelectListener(OnItemSelectorListener onItemSelectorListener){
        this.onItemSelectorListener = onItemSelectorListener;
        return  StationBottomDialog.this;
    }

    /**
     * Replaces the whole list rather than appending, so each call shows exactly the stations
     * passed in.
     */
    public void setData(List<BusStationItem> data) {
        stationItemAdapter.replaceData(data);
    }

    @Override
    protected void initView() {
        getBinding().rvStation.setLayoutManager(new LinearLayoutManager(getContext()));
        stationItemAdapter = new StationBottomAdapter();
        getBinding().rvStation.setAdapter(stationItemAdapter);

        stationItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The dialog is dismissed before the listener runs, so the listener can open
                // another dialog without this one still showing.
                dismiss();
                if(onItemSelectorListener!=null){
                    // The adapter is a StationBottomAdapter, so its data list holds
                    // BusStationItem. The unchecked cast only restores that type from the
                    // wildcard-typed parameter.
                    List<BusStationItem> busStationItems = (List<BusStationItem>) baseQuickAdapter.getData();
                    onItemSelectorListener.itemSelected(busStationItems,i);
                }
            }
        });
    }

    @Override
    protected DialogStationbottomBinding onCreateViewBinding(LayoutInflater inflater) {
        return DialogStationbottomBinding.inflate(inflater);
    }
}
