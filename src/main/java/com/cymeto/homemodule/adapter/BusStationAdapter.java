/*
 * Fills each row of a list of bus stations from the map search service using the shared POI row
 * layout, showing the station name beside a station icon. Rows are styled like the bus line list:
 * a white background on the last position and an underline drawable on every other row.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.busline.BusStationItem;
import com.cymeto.homemodule.databinding.ItemBlockPoiBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

public class BusStationAdapter extends XBindingQuickAdapter<BusStationItem, ItemBlockPoiBinding> {
    @Override
    protected void convert(XBindingHolder holder, BusStationItem item) {
        ItemBlockPoiBinding binding = holder.getViewBinding();

        binding.ispTvName.setText(item.getBusStationName());
        binding.ispIvIcon.setImageResource(R.mipmap.icon_station);
        if (getItemPosition(item) == (getItemCount() - 1)) {
            binding.ispTvName.setBackgroundColor(getContext().getResources().getColor(com.cymeto.homemodule.R.color.white));
        } else {
            binding.ispTvName.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_underline_transparent_bottom));
        }
    }

    @Override
    protected ItemBlockPoiBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemBlockPoiBinding.inflate(inflater,parent,false);
    }
}
