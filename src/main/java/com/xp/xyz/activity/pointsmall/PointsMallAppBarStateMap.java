/*
 * Maps each AppBarStateChangeListener.State to a fixed branch number, so code can switch on a
 * plain int: EXPANDED gives 1, IDLE gives 2 and COLLAPSED gives 3.
 */
package com.xp.xyz.activity.pointsmall;

import com.xp.xyz.listener.AppBarStateChangeListener;

/**
 * AppBar 状态到分支序号的映射
 */
public final class PointsMallAppBarStateMap {

    /**
     * The array is sized by the number of State values and indexed by ordinal. Any state not set
     * below reads as 0, which matches no numbered branch.
     */
    public static final int[] $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State = new int[AppBarStateChangeListener.State.values().length];

    static {
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.IDLE.ordinal()] = 2;
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 3;
    }
}
