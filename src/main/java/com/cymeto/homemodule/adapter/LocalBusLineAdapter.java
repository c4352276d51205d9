/*
 * Fills each row of a bus-line list with the line's name and a fixed line icon, and draws an
 * underline under every row except the last. The base adapter builds each row's binding through
 * onCreateViewBinding and then calls convert to fill it.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cymeto.homemodule.databinding.ItemBlockPoiBinding;
import com.cymeto.homemodule.response.Line;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

/**
 * 搜索界面的线路Adapter;
 */
public class LocalBusLineAdapter extends XBindingQuickAdapter<Line, ItemBlockPoiBinding> {

    @Override
    protected void convert(XBindingQuickAdapter.XBindingHolder holder, Line item) {
        ItemBlockPoiBinding viewBinding = holder.getViewBinding();
        viewBinding.ispTvName.setText(item.name);
        viewBinding.ispIvIcon.setImageResource(R.mipmap.icon_line);
        // Both branches set a background because rows are recycled. A row that was last and is
        // later reused for a middle item would otherwise keep the plain white background.
        if (getItemPosition(item) == getItemCount() - 1) {
            //最后一项不显示下划线
            viewBinding.ispTvName.setBackgroundColor(getContext().getResources().getColor(com.cymeto.homemodule.R.color.white));
        } else {
            viewBinding.ispTvName.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_underline_transparent_bottom));
        }
    }

    @Override
    protected ItemBlockPoiBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemBlockPoiBinding.inflate(inflater, parent, false);
    }
}
