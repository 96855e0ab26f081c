/*
 * Sets horizontal offsets only: every item gets space on its left except position 0, which gets
 * edge, and the last adapter position also gets edge on its right.
 */
package com.xp.xyz.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: space between neighbouring items, edge before the first item
 * and after the last one.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int space;
    private final int edge;

    public SpaceItemDecoration2(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter the count is 0, so count - 1 is -1.
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With space 8 and edge 16 over three items, the lefts are 16, 8 and 8, and the last item
        // also gets a right of 16.
        outRect.left = position == 0 ? edge : space;
        if (position == count - 1) {
            outRect.right = edge;
        }
    }
}
