/*
 * Reserves a strip R.dimen.px_1 high under every row in getItemOffsets and paints it in onDraw, so
 * the line fills the gap the rows leave free instead of covering them.
 */
package com.xp.xyz.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.xyz.R;

/**
 * Thin translucent white line between the rows of the playlist shown over the video.
 */
public class PlaylistItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public PlaylistItemDecoration() {
        // Alpha 0x33 out of 0xff, so the white is about 20% opaque.
        paint.setColor(Color.argb(0x33, 0xff, 0xff, 0xff));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = parent.getResources().getDimensionPixelSize(R.dimen.px_1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same resource as the offset, read again on each draw, so the painted strip matches
        // the reserved gap.
        int size = parent.getResources().getDimensionPixelSize(R.dimen.px_1);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Spans the width inside the parent's horizontal padding, from each child's bottom
            // down by size, so every row gets a line, the last one included.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + size, paint);
        }
    }
}
