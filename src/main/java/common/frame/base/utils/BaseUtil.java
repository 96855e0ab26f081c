package common.frame.base.utils;

import android.content.Context;

/**
 * Base of the older request and picker helpers: holds the screen they work for.
 */
public class BaseUtil {

    private final Context context;

    public BaseUtil(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
