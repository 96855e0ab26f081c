package com.xp.core.common.tools.log;

import android.util.Log;

/**
 * Error logging of the older HTTP layer.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
