/*
 * Collects an email address in a dialog at 70% of screen width. The left button closes it. The
 * right button reads edt_email; when the text is non-empty and passes ScreenUtils.isEmail, it is
 * passed to Callback.email, and a bad address shows an error toast instead. The dialog stays open
 * after a submission, so the caller must close it.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sobot.chat.utils.ScreenUtils;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;

/**
 * 描述：输入邮箱弹窗
 */
public class InputEmailDialog extends BaseCustomDialog {

    private Callback callback;
    private EditText edtEmail;

    public InputEmailDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_receiver_email;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
        edtEmail = (EditText)view.findViewById(R.id.edt_email);
    }

    @Override
    public int requestDialogWidth() {
        return (int)(PixelsTools.getWidthPixels(getContext())*0.7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // Empty input does nothing at all, not even a toast.
                if(!StringUtil.isEmpty(edtEmail.getText().toString())){
                    if(!ScreenUtils.isEmail(edtEmail.getText().toString())){
                        ToastUtil.showToast(R.string.download_file_email_error);
                    }else{
                        // The callback must be set before the right button is pressed with a valid
                        // address; nothing in this branch dismisses the dialog.
                        callback.email(edtEmail.getText().toString());
                    }
                }
                break;
        }
    }

    public interface Callback {
        void email(String email);
    }
}
