package com.xp.xyz.utils.common;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.xp.xyz.R;

/**
 * The dialog the older screens show when the user is not (or no longer) logged in: it leads to
 * the login screen.
 */
public final class DialogUtil {

    private final Context context;
    private final Class<?> loginClass;

    private DialogUtil(Context context, Class<?> loginClass) {
        this.context = context;
        this.loginClass = loginClass;
    }

    public static DialogUtil getInstance(Context context, Class<?> loginClass) {
        return new DialogUtil(context, loginClass);
    }

    public void showOtherLoginDialog() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.please_login)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> context.startActivity(new Intent(context, loginClass)))
                .show();
    }
}
