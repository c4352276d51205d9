/*
 * Shows added records as rows built from AdapterUseaddedBinding, with the record's name and one
 * fixed icon for every row.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cymeto.homemodule.databinding.AdapterUseaddedBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;
import com.cymeto.publicmodule.bean.Record;

public class UseAddedAdapter extends XBindingQuickAdapter<Record, AdapterUseaddedBinding> {


    @Override
    protected void convert(XBindingQuickAdapter.XBindingHolder holder, Record item) {
        AdapterUseaddedBinding viewBinding = holder.getViewBinding();
        // The icon is the same whatever type the record has, unlike the history list, which picks
        // one per type code.
        viewBinding.ibuIvIcon.setImageResource(R.mipmap.icon_route_poi);
        viewBinding.ibuTvName.setText(item.getName());
    }

    @Override
    protected AdapterUseaddedBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterUseaddedBinding.inflate(inflater, parent, false);
    }
}
