// Stand-in for Toasty (es.dmoral.toasty, not served by any registry). The app calls it through
// the obfuscated class and method names of its release build; each method builds the toast of one
// kind: b/c error, d/e info, f/g/h/j normal, k/l success, m/n warning (int = string resource).
// The styled backgrounds and icons of the library are not drawn: the text is shown.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class a_2 {

    private static Toast make(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /** error, string resource */
    public static Toast b(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    /** error */
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    /** info, string resource */
    public static Toast d(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    /** info */
    public static Toast e(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    /** normal, string resource */
    public static Toast f(Context context, int message) {
        return make(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    /** normal with icon, string resource */
    public static Toast g(Context context, int message, Drawable icon) {
        return make(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    /** normal */
    public static Toast h(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    /** normal with icon */
    public static Toast j(Context context, CharSequence message, Drawable icon) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    /** success, string resource */
    public static Toast k(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    /** success */
    public static Toast l(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    /** warning, string resource */
    public static Toast m(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    /** warning */
    public static Toast n(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }
}
