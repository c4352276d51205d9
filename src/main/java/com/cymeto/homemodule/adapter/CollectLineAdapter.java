/*
 * Shows each saved line from the collection response in the collect-line row layout: its name, its
 * first and last stations, and its first and last run times prefixed with 首班 and 末班.
 */
package com.cymeto.homemodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymeto.homemodule.R;
import com.cymeto.homemodule.response.GetCollectionInfoResponse;

public class CollectLineAdapter extends BaseQuickAdapter<GetCollectionInfoResponse.Data, BaseViewHolder> {
    public CollectLineAdapter() {
        super(R.layout.adapter_collect_lie);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCollectionInfoResponse.Data item) {
        helper.setText(R.id.line_name,item.object_name);
        helper.setText(R.id.start_station,item.first_station);
        helper.setText(R.id.start_time,"首班:"+item.first_time);
        helper.setText(R.id.end_station,item.last_station);
        helper.setText(R.id.end_time,"末班:"+item.last_time);

    }
}
