/*
 * Clips the image view to its full bounds with corners rounded by a fixed radius. The radius is
 * turned into pixels once, at construction, from the screen density. The provider reads the view's
 * size on each call, so a resized view keeps the shape.
 */
package com.xp.lib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a rectangle with rounded corners (8dp).
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels, captured by the provider below; e.g. density 2.0 gives a 16px radius.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Needed so the rounded outline cuts the image content and does not only shape the shadow.
        setClipToOutline(true);
    }
}
