/*
 * Binds each Line into a row showing its name, its first and last stations and its first and last
 * run times labelled 首班 and 末班. Only the first_sx and last_sx fields are shown.
 */
package com.cymeto.homemodule.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cymeto.homemodule.databinding.AdapterLinesBinding;
import com.cymeto.homemodule.response.Line;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

public class LinesAdapter extends XBindingQuickAdapter<Line, AdapterLinesBinding> {
    @Override
    protected void convert(XBindingHolder holder, Line item) {
        AdapterLinesBinding binding = holder.getViewBinding();

        binding.lineName.setText(item.name);
        binding.startTime.setText("首班: " + item.first_sx_time);
        binding.endTime.setText("末班: " + item.last_sx_time);
        binding.startStation.setText(item.first_sx_station);
        binding.endStation.setText(item.last_sx_station);
    }

    @Override
    protected AdapterLinesBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterLinesBinding.inflate(inflater,parent,false);
    }
}
