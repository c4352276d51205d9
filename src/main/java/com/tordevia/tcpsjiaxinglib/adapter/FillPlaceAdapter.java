/*
 * Displays RechargeOrder entries as rows of tcps_fillplace_item, each with the equipment number,
 * location name, address and a state label. Every inflated row keeps a FillPlaceViewHolder in its
 * tag, so a recycled row reuses its four text views instead of searching the layout again.
 */
package com.tordevia.tcpsjiaxinglib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.model.RechargeOrder;

import java.util.List;

public final class FillPlaceAdapter extends BaseAdapter {
    private Context context;
    private List<RechargeOrder> fillPlaces;

    public FillPlaceAdapter(List<RechargeOrder> fillPlaces, Context context) {
        this.fillPlaces = fillPlaces;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows.
        if (fillPlaces == null)
            return 0;
        return fillPlaces.size();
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
        FillPlaceViewHolder holder;
        // The holder is created only with a freshly inflated row; a recycled row must carry the
        // tag set here, because the else branch casts it directly.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tcps_fillplace_item, null);
            holder = new FillPlaceViewHolder();
            holder.numberView = ((TextView) convertView.findViewById(R.id.equit_no));
            holder.localView = ((TextView) convertView.findViewById(R.id.equit_local));
            holder.detailView = ((TextView) convertView.findViewById(R.id.detail_local));
            holder.stateView = ((TextView) convertView.findViewById(R.id.equit_state));
            convertView.setTag(holder);
        } else {
            holder = (FillPlaceViewHolder) convertView.getTag();
        }
        String number = this.fillPlaces.get(position).equipmentNo;
        String local = this.fillPlaces.get(position).localName;
        String detail = this.fillPlaces.get(position).address;
        String state = this.fillPlaces.get(position).equipState;
        // Only the exact string "1" maps to 正常; any other value, such as "0" or "2", maps to 故障. A
        // null equipState throws here, because equals is called on it.
        if (state.equals("1"))
            state = "正常";
        else {
            state = "故障";
        }
        // All four text views are set on every bind, so no value from a recycled row's previous
        // position remains on screen.
        holder.numberView.setText(number);
        holder.localView.setText(local);
        holder.detailView.setText(detail);
        holder.stateView.setText(state);
        return convertView;
    }

    /**
     * Holds the four text views of a single row; one instance is created per inflated row and
     * stored as its tag.
     */
    final class FillPlaceViewHolder {
        TextView numberView;
        TextView localView;
        TextView detailView;
        TextView stateView;

        FillPlaceViewHolder() {
        }
    }
}
