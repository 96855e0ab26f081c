/*
 * Wraps an Android Dialog that the constructor builds once around an inflated loading layout,
 * sized to fill the window over a transparent background. showLoading and showLoadingWithColor
 * show it only when it is not already showing and the activity is not finishing. dismissLoading
 * hides it. Exceptions from show and dismiss are caught inside these methods.
 */
package com.xp.lib.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;

/**
 * Full-screen loading overlay tied to one activity. It cannot be cancelled by the user, and show
 * does nothing once the activity is finishing.
 */
public class LoadingDialog {

    /**
     * Kept so that showLoadingWithColor can recolor it and so that it can absorb touches.
     */
    private View loadingView;

    private Dialog      dialog;
    /**
     * Used only to check isFinishing before showing, so no dialog window is added for an activity
     * that is closing.
     */
    private final Activity activity;

    public LoadingDialog(AppCompatActivity activity) {
        this.activity = activity;
        initDialog(activity);
     }

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    private void initDialog(AppCompatActivity activity) {
        dialog = new Dialog(activity, R.style.LoadingDialogStyle);

        dialog.setCancelable(false);
        // Swallow the search and back keys so the loading dialog cannot be closed by the user
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);

        // Inflated with a null parent, so the root's layout params are dropped, and the window
        // attributes below set the size instead.
        loadingView = LayoutInflater.from(activity).inflate(R.layout.layout_loading_view, null, false);
        dialog.setContentView(loadingView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            // MATCH_PARENT on both axes makes the overlay cover the whole window instead of
            // wrapping its content.
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
            // A ColorDrawable made with no arguments has color 0, which is transparent, and it
            // replaces the theme's window background.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        dialog.setCanceledOnTouchOutside(false);
        // Consume all touches so nothing behind the loading view receives them
        loadingView.setOnTouchListener((v, event) -> true);
    }


    public void dismissLoading() {
        if (dialog != null) {
            // Any exception from dismiss is dropped without logging.
            try {
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    public void showLoading() {
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing())
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void showLoadingWithColor(@DrawableRes int colorRes){
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing())
            try {
                dialog.show();
                // The color is set after show and is never reset, so it stays for later
                // showLoading calls.
                loadingView.setBackgroundColor(UiUtil.getColor(colorRes));
            } catch (Exception e) {

            }
    }

}
