/*
 * Shows a single-button message at 70% of screen width that cannot be dismissed by tapping outside
 * or pressing back. setDialogTitle fills the message text, and the right button runs
 * Callback.rightBtn before closing.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 描述：登录失败提示
 */
public class LoginFailedDialog extends BaseCustomDialog {

    private Callback callback;

    private TextView tvTitle;

    public LoginFailedDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    public void setDialogTitle(String title){
        // This relies on the dialog's content already containing tv_message, so call it after the
        // dialog has been initialised; the view is looked up again on each call.
        tvTitle = getDialog().findViewById(R.id.tv_message);
        tvTitle.setText(title);
    }

    @Override
    public void initDialog() {
        // The base setup runs first so that dialog exists before its cancel flags are changed.
        super.initDialog();
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, the right button is the only way shown here to close the dialog.
        dialog.setCancelable(false);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_login_failed;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    public int requestDialogWidth() {
        return (int)(PixelsTools.getWidthPixels(getContext())*0.7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                if(callback!=null){
                    callback.rightBtn();
                }
                dismiss();
                break;
        }
    }

    public interface Callback {
        void rightBtn();
    }

}
