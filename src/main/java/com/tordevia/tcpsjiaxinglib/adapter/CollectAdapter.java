/*
 * Binds a list of KeyValuePair entries to rows of the tcps_collect_item layout, showing each
 * entry's cardNo and nickname in two text views. The list is kept by reference, so a row shows
 * whatever the caller's list holds at the moment it is drawn.
 */
package com.tordevia.tcpsjiaxinglib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.model.KeyValuePair;

import java.util.List;

public final class CollectAdapter extends BaseAdapter {
    private Context context;
    private List<KeyValuePair> cards;

    public CollectAdapter(List<KeyValuePair> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows, so an attached list view stays empty instead of
        // failing.
        if (cards == null)
            return 0;
        return cards.size();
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
        // A row is inflated only when no recycled view is offered; a recycled row has its two text
        // views looked up again with findViewById on every bind.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.tcps_collect_item, null);
        TextView cardView = (TextView) convertView.findViewById(R.id.cardno);
        String cardNo = cards.get(position).cardNo;
        cardView.setText(cardNo);
        TextView nickView = (TextView) convertView.findViewById(R.id.nick);
        String nick = cards.get(position).nickname;
        if (nick != null && !"".equals(nick) && !"".equals(nick.trim()))
            nickView.setText(nick);
        nickView.setText(nick);
        return convertView;
    }

}
