/*
 * Writes Logcat debug lines under one fixed tag; d just calls debug.
 */
package lib.frame.common.util.log;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public final class Logger {

    private static final String TAG = "xyz";

    private Logger() {
    }

    public static void debug(String msg) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        debug(msg);
    }
}
