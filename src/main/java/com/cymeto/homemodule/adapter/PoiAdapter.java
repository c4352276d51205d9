/*
 * Shows map search results: each row gets the PoiItem's title and a fixed address icon, and every
 * row except the last gets an underline. The base adapter builds each row's binding through
 * onCreateViewBinding and then calls convert to fill it.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.cymeto.homemodule.databinding.ItemBlockPoiBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

public class PoiAdapter extends XBindingQuickAdapter<PoiItem, ItemBlockPoiBinding> {

    @Override
    protected void convert(XBindingQuickAdapter.XBindingHolder holder, PoiItem item) {
        ItemBlockPoiBinding viewBinding = holder.getViewBinding();
        viewBinding.ispTvName.setText(item.getTitle());
        viewBinding.ispIvIcon.setImageResource(R.mipmap.icon_address);
        // Both branches set a background because rows are recycled. A view reused after being the
        // last row must get its underline back.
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
