/*
 * Renders one bus transfer plan per list row: a hint with the trip time and walking distance, a
 * stop count with the coloured boarding station, and a row of route labels joined by arrow images.
 * All text comes from the map returned by AMapUtil.getBusPathDes; the label row is rebuilt from
 * scratch on each bind and skips any label whose text already appears in it.
 */
package com.cymeto.homemodule.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.cymeto.homemodule.databinding.AdapterBustransferRouteBinding;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingQuickAdapter;
import com.cymeto.publicmodule.constants.ConstantOther;
import com.cymeto.publicmodule.privutils.AMapUtil;

import java.util.Map;

public class BusTransferRouteAdapter extends XBindingQuickAdapter<BusPath, AdapterBustransferRouteBinding> {
    @Override
    protected void convert(XBindingHolder holder, BusPath item) {
        AdapterBustransferRouteBinding binding = holder.getViewBinding();

        Map<String, String> mapStrings = AMapUtil.getBusPathDes(item);
        binding.irbTvHint.setText(mapStrings.get(ConstantOther.ARGS_TIMES)+"\n步行"+mapStrings.get(ConstantOther.ARGS_WALK));

        // Html.fromHtml lets the boarding text keep the colour markup produced by colorFont while
        // the stop count stays plain.
        binding.irbTvInfo.setText(Html.fromHtml((mapStrings.get(ConstantOther.ARGS_STATIONS))+"站 · "+ AMapUtil.colorFont((mapStrings.get(ConstantOther.ARGS_FIRST_STATION)+" 上车") ,"#6982AA")));

        String[] routes = mapStrings.get(ConstantOther.ARGS_ROUTES).split("→");

        // Rows are recycled, so labels from the previous plan must be removed before new ones are
        // added.
        binding.irbTvTitle.removeAllViews();
        boolean flag = false;
        for(int i =0;i<routes.length;i++){
            String str = routes[i];
            // Scans every child built so far; flag ends true only when some TextView has exactly
            // this label's text. With no children yet the loop is skipped and flag keeps its false
            // start value.
            for(int j = 0; j < binding.irbTvTitle.getChildCount(); j++) {
                View v = binding.irbTvTitle.getChildAt(j);
                //判断是否已有相同文字的TextView
                if(v instanceof TextView&&((TextView) v).getText().toString().equals(str)){
                    flag = true;
                    break;
                }else{
                    flag = false;
                }
            }
            // Example: routes "A→B→A" add label A, an arrow, label B and an arrow, then skip the
            // repeated A, leaving a trailing arrow that the check below removes.
            if(flag == false){
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.bg_blue_corners);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(str);
                textView.setTextSize(12);
                textView.setTextColor(getContext().getResources().getColor(com.cymeto.homemodule.R.color.white));
                binding.irbTvTitle.addView(textView);
                if(i != routes.length-1){
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageResource(R.mipmap.icon_route_next);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 0, 10, 0);
                    imageView.setLayoutParams(params);
                    binding.irbTvTitle.addView(imageView);
                }
            }
        }
        // A repeated last label leaves the arrow of the label before it at the end.
        int last = binding.irbTvTitle.getChildCount() - 1;
        if (last >= 0 && binding.irbTvTitle.getChildAt(last) instanceof ImageView) {
            binding.irbTvTitle.removeViewAt(last);
        }


    }

    @Override
    protected AdapterBustransferRouteBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterBustransferRouteBinding.inflate(inflater,parent,false);
    }
}
