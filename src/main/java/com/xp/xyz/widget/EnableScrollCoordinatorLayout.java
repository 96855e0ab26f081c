/*
 * Allows nested scrolling to be switched on and off for this CoordinatorLayout. Both
 * onStartNestedScroll overloads refuse every nested scroll from descendants while allowScroll is
 * false. Once setAllowForScroll(true) is called, they defer to CoordinatorLayout's normal
 * handling.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;

public class EnableScrollCoordinatorLayout extends CoordinatorLayout {
    /**
     * Starts false, so nested scrolls are ignored until a caller enables them.
     */
    private boolean allowScroll=false;

    public EnableScrollCoordinatorLayout(@NotNull Context context) {
        super(context);
    }
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        if(allowScroll){
            return super.onStartNestedScroll(child, target, axes);
        }
        return false;
    }
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        if(allowScroll){
            return super.onStartNestedScroll(child, target, axes, type);
        }
        return false;
    }
    public void setAllowForScroll(boolean allow){
        this.allowScroll=allow;
    }

    public EnableScrollCoordinatorLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableScrollCoordinatorLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
