/*
 * Shows nearby bus lines, each with its name, first and last station, and a favourite toggle. The
 * row and the toggle report clicks through one OnLineClickListener, which the owner registers with
 * setOnLineClickListener. The adapter itself never changes an item's isCollect flag. The listener
 * has to update the item and refresh the row before the new state shows.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymeto.homemodule.databinding.AdapterNearlineBinding;
import com.cymeto.homemodule.response.Line;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

/**
 * 附近路线列表
 */

public class NearLineAdapter extends XBindingQuickAdapter<Line, AdapterNearlineBinding> {

    /**
     * The callback the owner implements; both methods get the clicked item and its current
     * position in the list.
     */
    public interface OnLineClickListener {
        void onItemClick(Line item, int position);

        void onCollectClick(Line item, boolean isCollect, int position);
    }

    /**
     * Stays null until setOnLineClickListener is called, and clicks before then are ignored.
     */
    private OnLineClickListener onLineClickListener;

    @Override
    protected void convert(XBindingQuickAdapter.XBindingHolder holder, final Line busLineItem) {

        AdapterNearlineBinding viewBinding = holder.getViewBinding();
        viewBinding.lineName.setText(busLineItem.name);
        viewBinding.startStation.setText(busLineItem.first_sx_station);
        viewBinding.endStation.setText(busLineItem.last_sx_station);
        // The selected state mirrors isCollect, so a refreshed row shows the favourite state the
        // item holds now.
        viewBinding.isCollect.setSelected(busLineItem.isCollect);
        viewBinding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLineClickListener != null) {
                    // The position is looked up when the click happens, not when the row is bound,
                    // so it follows the item if the list has shifted since.
                    onLineClickListener.onItemClick(busLineItem, getItemPosition(busLineItem));
                }

            }
        });
        viewBinding.isCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLineClickListener != null) {
                    // Passes the requested new state, not the current one. An item with isCollect
                    // true reports false, asking for it to be removed.
                    onLineClickListener.onCollectClick(busLineItem, !busLineItem.isCollect, getItemPosition(busLineItem));
                }
            }
        });
    }

    @Override
    protected AdapterNearlineBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterNearlineBinding.inflate(inflater, parent, false);
    }

    public void setOnLineClickListener(OnLineClickListener onLineClickListener) {
        this.onLineClickListener = onLineClickListener;
    }

}
