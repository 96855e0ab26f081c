/*
 * Makes this ViewPager take every touch event from its children and report taps.
 * onInterceptTouchEvent claims every event, and onTouchEvent asks the parent not to intercept on
 * down and move, so the pager keeps the gesture. A release at exactly the down coordinates goes to
 * the OnSingleTouchListener instead of paging; any other event goes to ViewPager's normal
 * handling.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollViewPager extends ViewPager {
    OnSingleTouchListener singleTouchListener;

    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();


    public ScrollViewPager(final Context context) {
        super(context);
    }

    public ScrollViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning true for every event routes the whole gesture to this pager's onTouchEvent, so
        // child views get no touches.
        return true;
    }

    public void dispatchSingleTouch() {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        currentPoint.x = ev.getX();
        currentPoint.y = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A tap needs the up position to equal the down position exactly, with no slop. The
            // event is then consumed, so ViewPager does not handle this release.
            if (downPoint.x == currentPoint.x && downPoint.y == currentPoint.y) {
                dispatchSingleTouch();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnSingleTouchListener(final OnSingleTouchListener listener) {
        singleTouchListener = listener;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }
}
