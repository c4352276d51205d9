/*
 * Fills each row of a station list with the station's name and a fixed station icon, and draws an
 * underline under every row except the last. The base adapter builds each row's binding through
 * onCreateViewBinding and then calls convert to fill it.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cymeto.homemodule.databinding.ItemBlockPoiBinding;
import com.cymeto.homemodule.response.Station;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

/**
 * 搜索界面的站点Adapter;
 */
public class LocalBusStationAdapter extends XBindingQuickAdapter<Station, ItemBlockPoiBinding> {

    @Override
    protected void convert(XBindingQuickAdapter.XBindingHolder holder, Station item) {
        ItemBlockPoiBinding viewBinding = holder.getViewBinding();
        viewBinding.ispTvName.setText(item.name);
        viewBinding.ispIvIcon.setImageResource(R.mipmap.icon_station);
        // Both branches set a background because rows are recycled. A row reused after being last
        // must get its underline back, and the reverse as well.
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
