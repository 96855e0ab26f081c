/*
 * Handles its own touches. ACTION_DOWN records the finger's screen position and the view's
 * position. Moves shift the view by the finger's offset once that offset passes the touch slop,
 * clamped inside the parent. Release either animates the view to the nearer left or right edge or,
 * if no drag began, calls the click listener.
 */
package com.xp.xyz.widget.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A button that can be dragged around its parent and, when let go, slides to the nearer side
 * edge. A touch that does not move further than the touch slop counts as a tap.
 */
public class FloatingMagnetView extends FrameLayout {

    /**
     * Distance in pixels a finger must travel before a touch becomes a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    /**
     * View position at touch down; each move adds the finger's total offset to this rather than to
     * the current position.
     */
    private float downX;
    private float downY;
    private boolean dragging;
    private FloatingClickListener clickListener;

    public FloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setFloatingClickListener(FloatingClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, so
                // coordinates relative to the view would shift during a drag.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                // Stops a running edge animation so the finger takes over from wherever the view
                // is now.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once the distance passes the slop, dragging stays on for the rest of the
                // gesture, even if the finger comes back.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Clamped to the range 0 to parent width minus view width; with a parent of
                    // 1080, a view of 120, downX 900 and dx 200, x becomes 960.
                    setX(Math.max(0, Math.min(downX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(downY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (clickListener != null) {
                    clickListener.onClick(this);
                }
                return true;
            // A cancelled gesture still snaps a dragged view to an edge but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveToEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // Compares the view's centre with the parent's centre; a centre exactly at the middle goes
        // to the right.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        // Only x is animated, so y stays where the drag left it.
        animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
    }
}
