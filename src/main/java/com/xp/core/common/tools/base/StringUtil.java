package com.xp.core.common.tools.base;

import android.text.TextUtils;

/**
 * Text checks of the older HTTP layer.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
