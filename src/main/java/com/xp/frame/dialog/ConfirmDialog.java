/*
 * Shows AlertDialogs on the given activity: showMessage has only an OK button that just closes,
 * while showConfirm adds Cancel, and only its OK calls the listener.
 */
package com.xp.frame.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.xp.xyz.R;

/**
 * Message and confirmation dialogs of the older screens.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    /** What the user's OK does. */
    public abstract static class ConfirmListener {
        public abstract void onOkClick();
    }

    public static void showMessage(AppCompatActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.confirm, null).show();
    }

    public static void showConfirm(AppCompatActivity activity, String message, ConfirmListener listener) {
        // Cancel has no listener and only closes the dialog; OK calls onOkClick on the main
        // thread, and the dialog closes after it as well.
        new AlertDialog.Builder(activity).setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> listener.onOkClick())
                .show();
    }
}
