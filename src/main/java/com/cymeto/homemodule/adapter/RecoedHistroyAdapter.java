/*
 * Shows history records in the item_block_poi layout by looking views up by id. It picks the icon
 * from the record's type code. Unlike the search adapters, it does not change row backgrounds.
 */
package com.cymeto.homemodule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymeto.homemodule.R;
import com.cymeto.publicmodule.bean.Record;

/**
 * 历史条目
 * 站点、线路与poi显示不同的图标
 */
public class RecoedHistroyAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {


    public RecoedHistroyAdapter() {
        super(R.layout.item_block_poi);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Record item) {
        viewHolder.setText(R.id.isp_tv_name, item.getName());
        // Type code 0 gets the station icon and 1 the line icon. Any other value, negative ones
        // included, falls through to the address icon.
        if (item.getTypeCode() == 0) {
            viewHolder.setImageResource(R.id.isp_iv_icon, com.cymeto.publicmodule.R.mipmap.icon_station);
        } else if (item.getTypeCode() == 1) {
            viewHolder.setImageResource(R.id.isp_iv_icon, com.cymeto.publicmodule.R.mipmap.icon_line);
        } else {
            viewHolder.setImageResource(R.id.isp_iv_icon, com.cymeto.publicmodule.R.mipmap.icon_address);
        }


    }

}
