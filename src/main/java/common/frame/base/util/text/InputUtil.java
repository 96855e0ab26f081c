package common.frame.base.util.text;

import android.text.TextUtils;

/**
 * Text checks.
 */
public final class InputUtil {

    private InputUtil() {
    }

    /** Null, empty or only blanks. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || TextUtils.isEmpty(text.toString().trim());
    }
}
