/*
 * Popup with a mobile-number field and submit and cancel actions, both handled in onClick. Cancel
 * closes it without a callback. Submit passes the field text to the listener and closes, or shows
 * an error toast and stays open when the field is empty.
 */
package com.xp.xyz.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.xyz.R;

import com.xp.lib.baseutil.ToastUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.popupwindow.SimplePopupWindow;

/**
 * 输入手机号码提交
 */
public class SubmitPhonePopupWindows extends SimplePopupWindow {

    @BindView(R.id.etMobile)
    EditText etMobile;

    /**
     * Optional; with none set, a non-empty submit just closes the popup.
     */
    private PhoneSubmitListener listener;

    public SubmitPhonePopupWindows(BaseActivity context) {
        super(context);
    }

    public SubmitPhonePopupWindows setListener(PhoneSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tvSubmit, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSubmit:
                Editable editable = etMobile.getText();
                // Only emptiness is checked, so any non-empty text, including spaces alone, is
                // passed on.
                if (!TextUtils.isEmpty(editable)) {
                    if (listener != null) {
                        listener.onResult(editable.toString());
                    }
                    dismiss();
                } else {
                    ToastUtil.error(2131820807);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131493283;
    }

    public interface PhoneSubmitListener {
        void onResult(String mobile);
    }
}
