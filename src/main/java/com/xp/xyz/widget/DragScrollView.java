/*
 * A ScrollView whose first child can be dragged past the top or bottom scroll limit at 40% of the
 * finger's travel and springs back on release. onFinishInflate picks up the child, and each
 * onLayout stores its resting bounds in originRect. dispatchTouchEvent then moves the child
 * relative to those bounds and restores them on up or cancel. A registered listener is told the
 * drag direction on a real release. Every event is still passed to ScrollView, so ordinary
 * scrolling keeps working.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class DragScrollView extends ScrollView {
    private View contentView;
    private boolean atTopEdge = false;//是否到达ScrollView最上方
    private boolean atBottomEdge = false;//是否到达ScrollView最底部
    private boolean dragging = false;//是否处于拖拽状态
    private float touchDownY;//按下的手指y轴位置
    /**
     * Resting bounds of the child, refreshed on every layout; drags offset from it and release
     * restores it.
     */
    private final Rect originRect = new Rect();
    private OnScrollDragListener dragListener;
    private boolean pullingDown = true;//true下拉，false上拉

    public DragScrollView(Context context) {
        super(context);
    }

    public DragScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 判断 ScrollView 是否到达顶部 */
    private boolean isAtTop() {
        // Content shorter than the viewport counts as both top and bottom: height 500 in an 800
        // view at scroll 0 gives true here and in isAtBottom.
        return getScrollY() == 0 || (contentView.getHeight() < getHeight() + getScrollY());
    }

    /** 判断 ScrollView 是否到达底部 */
    private boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only set when inflated with a child, so a view built in code without one behaves as a
        // plain ScrollView.
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                atTopEdge = isAtTop();
                atBottomEdge = isAtBottom();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(), originRect.top);
                    ta.setDuration(300);
                    contentView.startAnimation(ta);
                    // A cancel (a parent took the gesture) springs back but reports no release.
                    if (dragListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
                        dragListener.onDragRelease(pullingDown);
                    }
                    contentView.layout(originRect.left, originRect.top, originRect.right, originRect.bottom);

                    atTopEdge = false;
                    atBottomEdge = false;
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The edges are sampled on down and then re-sampled on each move while neither is
                // reached.
                if (atTopEdge || atBottomEdge) {
                    int dy = (int) (ev.getY() - touchDownY);
                    pullingDown = dy > 0;
                    boolean canPull = (atTopEdge && dy > 0) // 顶部下拉触发拖动
                            || (atBottomEdge && dy < 0) // 底部上滑触发拖动
                            || (atBottomEdge && atTopEdge); // 同时在顶部和底部时任意方向触发拖动
                    if (canPull) {//能拖动的条件
                        // The compound assignment truncates back to int: a 100 px move shifts the
                        // child 40 px, a 7 px move only 2 px.
                        dy *= 0.4f;
                        contentView.layout(originRect.left, originRect.top + dy, originRect.right, originRect.bottom + dy);
                        dragging = true;
                    }
                } else {
                    // Resetting the start point while scrolling normally makes the drag offset
                    // count from where the edge was reached, not from the original touch.
                    touchDownY = ev.getY();
                    atTopEdge = isAtTop();
                    atBottomEdge = isAtBottom();
                }
                break;
        }
        // Always forwarded, so the ScrollView still scrolls and children still get touches during
        // a drag.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        originRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

    /**
     * Passing null removes the listener; release then only springs back.
     */
    public void setOnScrollDragListener(OnScrollDragListener listener) {
        this.dragListener = listener;
    }

    public interface OnScrollDragListener {
        /**
         * 拖拽释放事件监听
         * @param pullingDown   true下拉，false上拉
         */
        void onDragRelease(boolean pullingDown);
    }
}
