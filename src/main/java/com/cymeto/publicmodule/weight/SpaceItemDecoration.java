/*
 * RecyclerView asks for each child's offsets during layout; this answer sets only the bottom,
 * leaving the other sides as they are.
 */
package com.cymeto.publicmodule.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels below every list item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last item also gets the gap, since the position is not checked.
        outRect.bottom = space;
    }
}
