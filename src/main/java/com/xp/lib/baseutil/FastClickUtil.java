package com.xp.lib.baseutil;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class FastClickUtil {
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than intervalMillis ago; otherwise the click
     * is accepted and remembered.
     */
    public static boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
