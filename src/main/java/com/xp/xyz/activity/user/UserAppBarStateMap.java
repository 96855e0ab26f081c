/*
 * Maps each AppBarStateChangeListener.State to a fixed branch number, so code can switch on a
 * plain int: EXPANDED gives 1, IDLE gives 2 and COLLAPSED gives 3.
 */
package com.xp.xyz.activity.user;

import com.xp.xyz.listener.AppBarStateChangeListener;

/**
 * AppBar 状态到分支序号的映射
 */
public final class UserAppBarStateMap {

    /**
     * The array is indexed by State ordinal. Entries for states not assigned below stay 0.
     */
    public static final int[] $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State = new int[AppBarStateChangeListener.State.values().length];

    static {
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.IDLE.ordinal()] = 2;
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 3;
    }
}
