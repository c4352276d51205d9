/*
 * Adds a footer to a LinesStartNameAdapter that holds one item, then creates a holder for the view
 * type at position 1. The holder's view must wrap the footer view rather than an inflated item
 * row.
 */
package com.cymeto.publicmodule.base;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cymeto.homemodule.adapter.LinesStartNameAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XBindingQuickAdapterTest {

    @Test
    public void aFooterRowHoldsTheFooterViewNotAnItemRow() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        RecyclerView list = new RecyclerView(activity);
        LinesStartNameAdapter adapter = new LinesStartNameAdapter();
        list.setAdapter(adapter);
        adapter.replaceData(List.of("1"));
        TextView footer = new TextView(activity);
        adapter.addFooterView(footer);
        // Position 1 is just past the single item at 0, so its type is the footer's; calling
        // createViewHolder directly needs no layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        // The footer is the first child of the holder's container view.
        assertSame(footer, ((ViewGroup) row.itemView).getChildAt(0));
    }
}
