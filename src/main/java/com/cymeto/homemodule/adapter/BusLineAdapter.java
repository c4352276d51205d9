/*
 * Fills each row of a list of bus lines from the map search service using the shared POI row
 * layout, showing the line name beside a line icon. The row at the last position gets a plain
 * white background and every other row gets an underline drawable, so dividers appear only between
 * rows.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.busline.BusLineItem;
import com.cymeto.homemodule.databinding.ItemBlockPoiBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

public class BusLineAdapter extends XBindingQuickAdapter<BusLineItem,ItemBlockPoiBinding> {
    @Override
    protected void convert(XBindingHolder holder, BusLineItem item) {
        ItemBlockPoiBinding binding = holder.getViewBinding();
        binding.ispTvName.setText(item.getBusLineName());
        binding.ispIvIcon.setImageResource(R.mipmap.icon_line);
        // Both branches set a background, so a recycled row never keeps the style of the row it
        // showed before.
        if(getItemPosition(item) == (getItemCount()-1)){
            binding.ispTvName.setBackgroundColor(getContext().getResources().getColor(com.cymeto.homemodule.R.color.white));
        }else {
            binding.ispTvName.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_underline_transparent_bottom));
        }

    }

    @Override
    protected ItemBlockPoiBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemBlockPoiBinding.inflate(inflater,parent,false);
    }
}
