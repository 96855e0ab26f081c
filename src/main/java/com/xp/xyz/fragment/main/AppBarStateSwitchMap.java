/*
 * Holds one lookup table from each AppBarStateChangeListener.State ordinal to a case number, so
 * code can switch on State through plain ints: EXPANDED gives 1, IDLE 2, COLLAPSED 3, any other
 * state 0.
 */
package com.xp.xyz.fragment.main;

import com.xp.xyz.listener.AppBarStateChangeListener;

public final class AppBarStateSwitchMap {
    public static final int[] $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State = new int[AppBarStateChangeListener.State.values().length];

    static {
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.IDLE.ordinal()] = 2;
        $SwitchMap$com$xp$xyz$listener$AppBarStateChangeListener$State[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 3;
    }
}
