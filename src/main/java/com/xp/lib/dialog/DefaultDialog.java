/*
 * A message dialog with one text line and three buttons (cancel, ok, other), built on
 * BaseBlurDialog. The base constructor inflates the layout and calls initData. initData looks up
 * the four text views and wires each button to notify the optional listener and then dismiss. The
 * setters only change text or visibility, so they can be called any time after construction. Back
 * and outside touches are disabled, so the user closes it through a button.
 */
package com.xp.lib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.dialog.basedialog.BaseBlurDialog;

import org.jetbrains.annotations.NotNull;

public class DefaultDialog extends BaseBlurDialog {


    /**
     * These view fields must stay without initializers. The base constructor calls initData before
     * this class's field initializers run, so an initializer would overwrite the views set there.
     */
    TextView tvDialogMessage;
    TextView tvDialogCancel;
    TextView tvDialogOther;
    TextView tvDialogOk;

    public DefaultDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_default;
    }

    @Override
    protected void initData() {
        tvDialogMessage = findViewId(R.id.tvDialogMessage);
        tvDialogCancel = findViewId(R.id.tvDialogCancel);
        tvDialogOther = findViewId(R.id.tvDialogOther);
        tvDialogOk = findViewId(R.id.tvDialogOk);

        // The listener is notified before dismiss. With no listener set, the button still closes
        // the dialog.
        tvDialogCancel.setOnClickListener(v -> {
            if (onButtonClickListener != null) onButtonClickListener.cancel(v);
            dismiss();
        });

        tvDialogOk.setOnClickListener(v -> {
            if (onButtonClickListener != null) onButtonClickListener.confirm(v);
            dismiss();
        });

        tvDialogOther.setOnClickListener(v -> {
            if (onButtonClickListener != null) onButtonClickListener.other(v);
            dismiss();
        });
    }

    @Override
    protected boolean isCanCancel() {
        // False turns off cancel-on-touch-outside and cancelable in BaseBlurDialog.onCreate, and
        // makes the back key be consumed.
        return false;
    }

    @Override
    protected int margin() {
        // This value is subtracted from the screen width to size the window, so this dialog is
        // wider than the base default by the difference between the two dimens.
        return UiUtil.getDimens(R.dimen.px_90);
    }

    public void setMessage(@StringRes int stringRes) {
        if (tvDialogMessage != null)
            tvDialogMessage.setText(stringRes);
    }

    public void setMessage(String string) {
        if (tvDialogMessage != null)
            tvDialogMessage.setText(string);
    }

    public void setCancelText(@StringRes int stringRes) {
        if (tvDialogCancel != null)
            tvDialogCancel.setText(stringRes);
    }

    public void setCancelText(String string) {
        if (tvDialogCancel != null)
            tvDialogCancel.setText(string);
    }

    public void setOtherText(@StringRes int stringRes) {
        if (tvDialogOther != null)
            tvDialogOther.setText(stringRes);
    }

    public void setOtherText(String string) {
        if (tvDialogOther != null)
            tvDialogOther.setText(string);
    }

    public void setOkText(@StringRes int stringRes) {
        if (tvDialogOk != null)
            tvDialogOk.setText(stringRes);
    }

    public void setOkText(String string) {
        if (tvDialogOk != null)
            tvDialogOk.setText(string);
    }

    /**
     * This only makes the third button visible; nothing in this class hides it again.
     */
    public void showOther() {
        if (tvDialogOther != null)
            tvDialogOther.setVisibility(View.VISIBLE);
    }

    public void hideCancel() {
        if (tvDialogCancel != null)
            tvDialogCancel.setVisibility(View.GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Null by default, in which case every button just dismisses.
     */
    private OnButtonClickListener onButtonClickListener;

    /**
     * A concrete class with empty callbacks, so callers override only the buttons they care about.
     */
    public static class OnButtonClickListener {

        public void confirm(View v) {
        }

        public void cancel(View v) {
        }

        public void other(View v) {
        }
    }
}
