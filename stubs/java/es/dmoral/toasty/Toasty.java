// Stand-in for Toasty (es.dmoral.toasty), which no registry serves: the Toasty class with the members the app
// calls, error, info, normal (with or without an icon), success and warning, each for a string resource or a
// text. Each returns a Toast with a coloured rounded background and white text (and the icon, if given), for
// the caller to show().
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int ERROR = 0xFFD50000, INFO = 0xFF3F51B5, SUCCESS = 0xFF388E3C, WARNING = 0xFFFFA900, NORMAL = 0xFF353A3E;

    /**
     * The withIcon flag is ignored by error, info, success and warning, so no icon is ever added,
     * unlike Toasty, which puts the type's icon beside the text when withIcon is true.
     */
    public static Toast error(Context context, int message, int duration, boolean withIcon) { return error(context, context.getString(message), duration, withIcon); }
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, ERROR, duration); }
    public static Toast info(Context context, int message, int duration, boolean withIcon) { return info(context, context.getString(message), duration, withIcon); }
    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, INFO, duration); }
    public static Toast normal(Context context, int message) { return normal(context, context.getString(message)); }
    public static Toast normal(Context context, int message, Drawable icon) { return normal(context, context.getString(message), icon); }
    public static Toast normal(Context context, CharSequence message) { return make(context, message, null, NORMAL, Toast.LENGTH_SHORT); }
    public static Toast normal(Context context, CharSequence message, Drawable icon) { return make(context, message, icon, NORMAL, Toast.LENGTH_SHORT); }
    public static Toast success(Context context, int message, int duration, boolean withIcon) { return success(context, context.getString(message), duration, withIcon); }
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, SUCCESS, duration); }
    public static Toast warning(Context context, int message, int duration, boolean withIcon) { return warning(context, context.getString(message), duration, withIcon); }
    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, WARNING, duration); }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, Drawable icon, int color, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        if (icon != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            text.setCompoundDrawablePadding(pad / 2);
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(24 * density);
        text.setBackground(bg);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
