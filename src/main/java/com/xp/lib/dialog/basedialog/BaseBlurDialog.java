/*
 * Abstract AlertDialog base for the library's dialogs. The constructor inflates the subclass
 * layout and runs initData right away, so views can be looked up and configured before the dialog
 * is shown. onCreate, on first show, attaches that view, applies the cancel policy from
 * isCanCancel, and sets the window width to screen width minus margin, with the height wrapping
 * its content.
 */
package com.xp.lib.dialog.basedialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBlurDialog extends AlertDialog {

    protected View contentView;

    public BaseBlurDialog(@NotNull Context context) {
        super(context, R.style.DialogStyle);
        // getLayoutResId and initData run inside this constructor, before subclass constructors
        // and field initializers. Overrides must not depend on subclass state set there.
        contentView = View.inflate(getContext(), getLayoutResId(), null);
        initData();
    }

    protected abstract int getLayoutResId();

    protected void initData() {
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    protected <T extends View> T findViewId(@IdRes int id) {
        return contentView.findViewById(id);
    }

    protected boolean isCanCancel() {
        return true;
    }

    protected int margin() {
        return UiUtil.getDimens(R.dimen.px_105);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(isCanCancel());
        setCancelable(isCanCancel());
        if (!isCanCancel()) {
            // Returning true consumes back key presses. Every other key returns false and is
            // handled normally.
            setOnKeyListener((dialog, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
        Window window = getWindow();
        // Without a window, the padding and sizing below are skipped.
        if (window == null) return;

        View decorView = window.getDecorView();
        // Clearing the decor padding makes the content span the full width set below.
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080 px screen and a margin of 90 px give a 990 px wide window.
        layoutParams.width = UiUtil.getScreenWidth() - margin();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
