/*
 * Fills a grid from a list of maps, one map per cell, reading an image resource under "image", a
 * background resource under "bg" and a title under "title". Each inflated cell keeps a GridHolder
 * in its tag, so recycled cells skip the view lookups.
 */
package com.tordevia.tcpsjiaxinglib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;

import java.util.List;
import java.util.Map;

public final class MainGridAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> items;

    public MainGridAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // The item and its id are both the position itself, so position 3 yields item 3 and id 3.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tcps_maingv_item, null);
            holder = new GridHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.mimage);
            holder.title = (TextView) convertView.findViewById(R.id.mtv);
            holder.background = (LinearLayout) convertView.findViewById(R.id.bg_ll);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        Map<String, Object> item = items.get(position);
        // "image" and "bg" must hold Integer resource ids; a missing key gives null, which throws
        // when it is unboxed for the int parameter.
        holder.icon.setImageResource((Integer) item.get("image"));
        holder.background.setBackgroundResource((Integer) item.get("bg"));
        // Prefixing "" turns any title object into text, so a missing title is shown as "null".
        holder.title.setText("" + item.get("title"));
        holder.title.setTextColor(context.getResources().getColor(R.color.white));
        return convertView;
    }

}
