// Stand-in for Toasty (es.dmoral.toasty), which no registry serves. The app calls the library's Toasty class
// under its shrunk names, kept here: b/c = error (string res / text), d/e = info, f/h = normal, g/j = normal
// with icon, k/l = success, m/n = warning. Each returns a Toast with a coloured rounded background and white
// text (and the icon, if given), for the caller to show().
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class a_2 {
    private static final int ERROR = 0xFFD50000, INFO = 0xFF3F51B5, SUCCESS = 0xFF388E3C, WARNING = 0xFFFFA900, NORMAL = 0xFF353A3E;

    public static Toast b(Context context, int message, int duration, boolean withIcon) { return c(context, context.getString(message), duration, withIcon); }
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, ERROR, duration); }
    public static Toast d(Context context, int message, int duration, boolean withIcon) { return e(context, context.getString(message), duration, withIcon); }
    public static Toast e(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, INFO, duration); }
    public static Toast f(Context context, int message) { return h(context, context.getString(message)); }
    public static Toast g(Context context, int message, Drawable icon) { return j(context, context.getString(message), icon); }
    public static Toast h(Context context, CharSequence message) { return make(context, message, null, NORMAL, Toast.LENGTH_SHORT); }
    public static Toast j(Context context, CharSequence message, Drawable icon) { return make(context, message, icon, NORMAL, Toast.LENGTH_SHORT); }
    public static Toast k(Context context, int message, int duration, boolean withIcon) { return l(context, context.getString(message), duration, withIcon); }
    public static Toast l(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, SUCCESS, duration); }
    public static Toast m(Context context, int message, int duration, boolean withIcon) { return n(context, context.getString(message), duration, withIcon); }
    public static Toast n(Context context, CharSequence message, int duration, boolean withIcon) { return make(context, message, null, WARNING, duration); }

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
