/*
 * Reserves space between rows in getItemOffsets and paints it in onDraw under the same rules, so
 * each line lands in the gap reserved for it. The height comes from the constructor or, when none
 * is given, from R.dimen.px_1 on first use; the colour is resolved on each draw. showFirst adds a
 * line above adapter position 0, and showLast decides whether the last adapter item gets a line
 * below it.
 */
package com.xp.xyz.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.xyz.R;

/**
 * Divider between the rows of a vertical list: a line of the given height and colour under each
 * row. By default the line is R.dimen.px_1 high in R.color.divider, drawn under every row
 * including the last one, and not above the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 marks the height as unset; space() resolves it from resources on first use and keeps the
     * result.
     */
    private int space = -1;
    private int colorRes = R.color.divider;
    private boolean showFirst;
    private boolean showLast = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpaceItemDecoration() {
    }

    public SpaceItemDecoration(boolean showLast) {
        this.showLast = showLast;
    }

    public SpaceItemDecoration(boolean showFirst, boolean showLast) {
        this.showFirst = showFirst;
        this.showLast = showLast;
    }

    /**
     * Explicit height in pixels and a colour resource; the first and last flags keep their
     * defaults, so there is no top line and there is a line after the last row.
     */
    public SpaceItemDecoration(int space, int colorRes) {
        this.space = space;
        this.colorRes = colorRes;
    }

    /**
     * Lazily caches the pixel size, so both getItemOffsets and onDraw use the same value.
     */
    private int space(RecyclerView parent) {
        if (space < 0) {
            space = parent.getResources().getDimensionPixelSize(R.dimen.px_1);
        }
        return space;
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Compares the view's adapter position with the last index of the adapter.
        return adapter != null && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int size = space(parent);
        // Only adapter position 0 gets a top offset, and only when showFirst is set.
        if (showFirst && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = size;
        }
        // With showLast every row gets the bottom gap; without it, every row except the last one
        // does.
        if (showLast || !isLast(view, parent)) {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = space(parent);
        // A zero height reserves no space, so there is nothing to paint.
        if (size == 0) {
            return;
        }
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (showFirst && parent.getChildAdapterPosition(child) == 0) {
                // The top line fills the space that outRect.top reserved above the first row.
                c.drawRect(left, child.getTop() - size, right, child.getTop(), paint);
            }
            // Same condition as the bottom offset, so the lines drawn match the gaps reserved.
            if (showLast || !isLast(child, parent)) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + size, paint);
            }
        }
    }
}
