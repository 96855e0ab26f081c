/*
 * Scrolling-view behaviour for AppBarLayout that overrides both nested-scroll hooks with empty
 * bodies. Scroll events from a nested scrolling child are not handed to the superclass, so the app
 * bar does not respond to them. The inherited layout handling stays in place.
 */
package com.xp.xyz.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NotReBoundBehavior extends AppBarLayout.ScrollingViewBehavior {

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {

    }

    /**
     * Leaves consumed untouched, so no pre-scroll distance is claimed.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View child, @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {


    }
}
