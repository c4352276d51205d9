/*
 * Binds each BusStationItem to a row showing the station icon and the station name. The last row
 * gets a plain white background, and every other row gets an underline drawable.
 */
package com.cymeto.publicmodule.weight;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amap.api.services.busline.BusStationItem;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;
import com.cymeto.publicmodule.databinding.ItemStationBottomBinding;

public class StationBottomAdapter extends XBindingQuickAdapter<BusStationItem, ItemStationBottomBinding> {
    @Override
    protected void convert(@NonNull XBindingHolder holder, BusStationItem bean) {
        ItemStationBottomBinding binding = holder.getViewBinding();
        binding.ispIvIcon.setImageResource(R.mipmap.icon_station);
        binding.ispTvName.setText(bean.getBusStationName());
        // With five stations, only the item at position 4 (5 - 1) matches and gets white, so the
        // list ends without a trailing underline.
        if(getItemPosition(bean)==getItemCount()-1){
            binding.ispTvName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else{
            // Each branch sets a background, so a recycled row that was last before gets its
            // underline back when rebound to an earlier position.
            binding.ispTvName.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_underline_transparent_bottom));

        }
    }

    @NonNull
    @Override
    protected ItemStationBottomBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemStationBottomBinding.inflate(inflater, parent, false);
    }
}
