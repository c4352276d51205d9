/*
 * Renders Consume records as rows of tcps_consume_item, each showing the amount, the time and a
 * label derived from the transaction type code. A ConsumeViewHolder kept in each row's tag lets a
 * recycled row skip the findViewById lookups.
 */
package com.tordevia.tcpsjiaxinglib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.bean.Consume;

import java.util.List;

public final class ConsumeAdapter extends BaseAdapter {
    private Context context;
    private List<Consume> consumes;

    public ConsumeAdapter(List<Consume> consumes, Context context) {
        this.consumes = consumes;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        if (consumes == null)
            return 0;
        return consumes.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ConsumeViewHolder holder;
        // The holder is created only with a freshly inflated row; the else branch casts getTag
        // directly, so any recycled row passed back must carry the holder set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tcps_consume_item, null);
            holder = new ConsumeViewHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.trans_money);
            holder.timeView = (TextView) convertView.findViewById(R.id.trans_time);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (ConsumeViewHolder) convertView.getTag();
        }

        String type = consumes.get(position).getTransType();
        String money = consumes.get(position).getTransMoney();
        String time = consumes.get(position).getTransTime();
        // A transMoney of "12.50" is shown as "12.50 元"; string concatenation turns a null amount
        // into "null 元".
        holder.moneyView.setText(money + " 元");
        // types 01-03 are top-ups, everything else is shown as consumption
        String typeString = "充值";
        // Example: "05" fails all three top-up tests and is labelled 消费, while "02" keeps 充值. The
        // type must not be null, since equals is called on it.
        if (!type.equals("02") && !type.equals("01") && !type.equals("03")) {
            typeString = "消费";
            if (!type.equals("04") && !type.equals("05") && !type.equals("06")) {
                type.equals("07");
            }
        }
        holder.timeView.setText(time);
        holder.typeView.setText(typeString);
        return convertView;
    }

    /**
     * Caches the three text views of one row; one instance is stored in each inflated row's tag.
     */
    final class ConsumeViewHolder {
        TextView moneyView;
        TextView timeView;
        TextView typeView;
    }

}
