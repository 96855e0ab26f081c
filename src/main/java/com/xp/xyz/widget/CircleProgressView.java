/*
 * Draws a ring whose track is a full circle in the divider colour and whose filled arc, in the
 * primary colour, starts at the top and sweeps clockwise in step with progress. setProgress stores
 * the value and invalidates, and onDraw works out the stroke and bounds from the current size on
 * each draw.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xp.xyz.R;

/**
 * A ring that fills clockwise from the top with progress (0-100).
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, so a 200x100 view gets a 10px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ringPaint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke because a stroke is centred on the oval's edge, so
        // the whole ring stays inside the view.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.divider));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // -90 degrees is twelve o'clock, and the sweep is progress percent of 360, so 25 gives 90
        // degrees. Progress is not clamped here, so the caller keeps it within 0-100.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
    }
}
