/*
 * Lists amount strings as rows of tcps_money_item, adding 元 to each. Each amount is compared with
 * the threshold given at construction: amounts above it get a light gray background with white
 * text, the others the money selector background with dark text.
 */
package com.tordevia.tcpsjiaxinglib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;

import java.util.List;

public final class MoneyAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * The constructor replaces this value, and a null argument fails at the comparison, because
     * the Double is unboxed there.
     */
    private Double threshold = Double.valueOf(0);

    public MoneyAdapter(List<String> items, Context context, Double d) {
        this.items = items;
        this.context = context;
        this.threshold = d;
    }

    @Override
    public final int getCount() {
        if (items == null)
            return 0;
        return items.size();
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
        if (convertView == null)
            convertView = inflater.inflate(R.layout.tcps_money_item, null);
        TextView moneyView = (TextView) convertView.findViewById(R.id.money);
        moneyView.setText(items.get(position) + "元");
        // Entries that are null, empty or the text "null" only get their text set, and keep
        // whatever colours the recycled view already had.
        if (items.get(position) != null && !items.get(position).equals("")
                && !items.get(position).equals("null")) {
            // amounts above the threshold are greyed out
            if (Integer.valueOf(items.get(position)) > threshold) {
                moneyView.setBackgroundColor(context.getResources()
                        .getColor(R.color.light_gray));
                moneyView.setTextColor(context.getResources().getColor(
                        R.color.white));
            } else {
                // a recycled row may still carry the grey of an amount above the threshold
                moneyView.setBackgroundResource(R.drawable.tcps_selector_money);
                moneyView.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }
        return convertView;
    }

}
