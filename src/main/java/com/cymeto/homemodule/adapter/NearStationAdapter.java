/*
 * Shows nearby stations from NearStation.RealData, each with its name, distance in metres and how
 * many entries its list holds.
 */
package com.cymeto.homemodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymeto.homemodule.R;
import com.cymeto.homemodule.response.NearStation;

/**
 * 附近站点
 */

public class NearStationAdapter extends BaseQuickAdapter<NearStation.RealData, BaseViewHolder> {

    public NearStationAdapter() {
        super(R.layout.adapter_nearstation);
    }

    @Override
    protected void convert(BaseViewHolder holder, NearStation.RealData realData) {
        holder.setText(R.id.station_name, realData.name);
        // The distance is printed as stored, with "m" added; 350 shows as "350m".
        holder.setText(R.id.distance_num, realData.distance + "m");
        // A null list shows as "0" rather than failing.
        holder.setText(R.id.bus_num, realData.list != null ? String.valueOf(realData.list.size()) : "0");
    }
}
