package common.frame.core.utils.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Scales an activity's density so that its screen is the given number of dp wide (the width the
 * older screens were designed for).
 */
public final class ScreenAdaptUtil {

    private ScreenAdaptUtil() {
    }

    public static void adapt(Activity activity, int designWidthDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidthDp;
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
