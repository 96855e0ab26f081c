/*
 * Static helpers that each build a new DefaultDialog for an activity. Each one sets the message
 * from a string or a string resource, may reveal the third button and attach a listener, then
 * shows it. No state is kept between calls. Configuring before show works because the views exist
 * from construction, while onCreate, triggered by the first show, only attaches them and sizes the
 * window.
 */
package com.xp.lib.dialog;

import android.app.Activity;

import androidx.annotation.StringRes;

public class DefaultDialogUtil {
    /**
     * No listener is attached, so each button only dismisses the dialog.
     */
    public static void showDialog(Activity mActivity, String message) {
        DefaultDialog dialog = new DefaultDialog(mActivity);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * showOther runs before show, so the third button is already visible on first display.
     */
    public static void showDialogWithOther(Activity mActivity, String message, DefaultDialog.OnButtonClickListener onClickListener) {
        DefaultDialog dialog = new DefaultDialog(mActivity);
        dialog.setMessage(message);
        dialog.showOther();
        dialog.setOnButtonClickListener(onClickListener);
        dialog.show();
    }


    public static void showDialog(Activity mActivity, @StringRes int messageRes) {
        DefaultDialog dialog = new DefaultDialog(mActivity);
        dialog.setMessage(messageRes);
        dialog.show();
    }

    public static void showDialogWithOther(Activity mActivity, @StringRes int messageRes, DefaultDialog.OnButtonClickListener onClickListener) {
        DefaultDialog dialog = new DefaultDialog(mActivity);
        dialog.setMessage(messageRes);
        dialog.showOther();
        dialog.setOnButtonClickListener(onClickListener);
        dialog.show();
    }


    /**
     * The third button is not revealed here, so only cancel and ok are offered alongside the
     * listener.
     */
    public static void showDialog(Activity mActivity, String message, DefaultDialog.OnButtonClickListener onClickListener) {
        DefaultDialog dialog = new DefaultDialog(mActivity);
        dialog.setMessage(message);
        dialog.setOnButtonClickListener(onClickListener);
        dialog.show();
    }

    public static void showDialog(Activity mActivity, @StringRes int messageRes, DefaultDialog.OnButtonClickListener onClickListener) {
        DefaultDialog dialog = new DefaultDialog(mActivity);
        dialog.setMessage(messageRes);
        dialog.setOnButtonClickListener(onClickListener);
        dialog.show();
    }
}
