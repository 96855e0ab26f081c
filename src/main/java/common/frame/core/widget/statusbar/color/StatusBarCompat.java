package common.frame.core.widget.statusbar.color;

import android.app.Activity;
import android.graphics.Color;

/**
 * Colours the status bar.
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /** alpha 0 keeps the colour as it is; 255 makes it black. */
    public static void setColor(Activity activity, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
