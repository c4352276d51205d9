/*
 * Lists strings as selectable rows, each shown with the suffix 字开头, and highlights the selected
 * row. currentPosition holds the selected index; a tap on any row goes through setSelectItem,
 * which stores the index, tells the optional OnItemSelectListener and rebinds all rows so the
 * highlight moves.
 */
package com.cymeto.homemodule.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymeto.homemodule.databinding.AdapterLinesstartnameBinding;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;

public class LinesStartNameAdapter extends XBindingQuickAdapter<String, AdapterLinesstartnameBinding> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int currentPosition = 0;
    private OnItemSelectListener onItemSelectListener;

    @Override
    protected void convert(XBindingHolder holder, String str) {
        AdapterLinesstartnameBinding binding = holder.getViewBinding();
        binding.lineStartTv.setText(str+" 字开头");
        if(currentPosition == getItemPosition(str)){
            binding.lineStartTv.setBackgroundColor(Color.parseColor("#3399ff"));
            binding.lineStartTv.setTextSize(18);
            binding.lineStartTv.setTextColor(Color.parseColor("#ffffff"));
        }else{
            binding.lineStartTv.setBackgroundColor(Color.parseColor("#f0f0f0"));
            binding.lineStartTv.setTextSize(16);
            binding.lineStartTv.setTextColor(Color.parseColor("#666666"));
        }
        // The click listener is set again on every bind, and each call replaces the previous one
        // with the same behaviour.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setSelectItem(position);
            }
        });

    }

    @Override
    protected AdapterLinesstartnameBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterLinesstartnameBinding.inflate(inflater,parent,false);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setSelectItem(int position) {
        this.currentPosition = position;

        // The listener is told only when data is non-empty, and position must then be a valid
        // index into the data.
        if (onItemSelectListener != null && getData() != null && getData().size() > 0) {
            onItemSelectListener.onSelect(getData().get(position),position);
        }
        // A full refresh is needed because both the old and the new selected rows change style.
        notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        void onSelect(String str,int position);
    }
}
