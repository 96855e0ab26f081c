/*
 * Sets or clears only the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit on the window's decor view.
 */
package common.frame.core.widget.statusbar.light;

import android.app.Activity;
import android.view.View;

/**
 * Dark (light mode) or light status-bar text.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static void setLightMode(Activity activity, boolean isLight) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first, so other system UI flags set elsewhere survive the
        // change.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
