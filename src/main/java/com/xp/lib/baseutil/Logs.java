/*
 * Thin wrapper over android.util.Log whose one-argument forms use the tag "Logs". A static flag
 * gates every call; closeLogs clears it, and nothing here sets it again.
 */
package com.xp.lib.baseutil;

import android.util.Log;

/**
 * Log wrapper with one default tag. closeLogs() silences every later call.
 */
public class Logs {
    private static final String TAG = "Logs";

    private static boolean enabled = true;

    public static void closeLogs() {
        enabled = false;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            // String.valueOf logs a null message as "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
