/*
 * Static wrappers that show Toasty toasts on the context supplied by UiUtil. Overloads taking a
 * String and a @StringRes id mirror each other for every style. The error, info, success and warn
 * variants use a short duration with the style's icon enabled, while normal relies on Toasty's
 * defaults or a caller-supplied drawable. The show and showToast aliases delegate to normal.
 */
package com.xp.lib.baseutil;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.StringRes;

import es.dmoral.toasty.Toasty;

public class ToastUtil {
    /**
     * 错误弹框 (字符串)
     */
    public static void error(String msg) {
        // The final true asks Toasty to draw the error style's icon beside the text.
        Toasty.error(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }


    /**
     * 提示弹框 (字符串)
     */
    public static void info(String msg) {
        Toasty.info(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }


    /**
     * 普通弹框 (字符串)
     */
    public static void normal(String msg) {
        // No duration or icon flag is passed, so Toasty's own defaults for the plain style apply.
        Toasty.normal(UiUtil.getContext(),msg).show();
    }

    /**
     * 成功弹框 (字符串)
     */
    public static void success(String msg) {
        Toasty.success(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 警告弹框 (字符串)
     */
    public static void warn(String msg) {
        Toasty.warning(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 错误弹框 (string资源)
     */
    public static void error(@StringRes int msg) {
        Toasty.error(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }


    /**
     * 提示弹框 (string资源)
     */
    public static void info(@StringRes int msg) {
        Toasty.info(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }


    /**
     * 普通弹框 (string资源)
     */
    public static void normal(@StringRes int msg) {
        Toasty.normal(UiUtil.getContext(),msg).show();
    }

    /**
     * 成功弹框 (string资源)
     */
    public static void success(@StringRes int msg) {
        Toasty.success(UiUtil.getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 警告弹框 (string资源)
     */
    public static void warn(@StringRes int msg) {
        Toasty.warning(UiUtil.getContext(),msg,Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 普通弹框 (字符串, 图标ID)
     */
    public static void normal(String msg , int mDrawableIcon) {
        // The int is resolved to a Drawable through UiUtil before the toast is built. A bad
        // resource id fails here rather than inside Toasty.
        Drawable icon =  UiUtil.getDrawable(mDrawableIcon);
        Toasty.normal(UiUtil.getContext(), msg, icon).show();
    }

    /**
     * 普通弹框 (string资源, 图标ID)
     */
    public static void normal(@StringRes int msg , int mDrawableIcon) {
        Drawable icon  =  UiUtil.getDrawable(mDrawableIcon);
        Toasty.normal(UiUtil.getContext(), msg, icon).show();
    }

    /**
     * 普通弹框: the names the older versions' screens call it by
     */
    public static void show(String msg) {
        // These are alias names that route to the plain style without an icon.
        normal(msg);
    }

    public static void show(@StringRes int msg) {
        normal(msg);
    }

    public static void showToast(String msg) {
        normal(msg);
    }
}
