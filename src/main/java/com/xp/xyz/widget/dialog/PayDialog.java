/*
 * Offers two payment choices in a dialog at 70% of screen width and reports the pick as a number
 * through Callback.commit: tv_weixin sends 2 and tv_zfb sends 1. Only the cancel icon dismisses
 * the dialog; neither choice does, so the caller decides when to close it.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 描述：充值弹窗
 */
public class PayDialog extends BaseCustomDialog {

    private Callback callback;

    public PayDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_weixin).setOnClickListener(this);
        view.findViewById(R.id.tv_zfb).setOnClickListener(this);
    }

    @Override
    public int requestDialogWidth() {
        return (int)(PixelsTools.getWidthPixels(getContext())*0.7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_weixin:
                if(callback!=null){
                    // The codes 2 and 1 are fixed here, so whatever handles commit must use the
                    // same mapping.
                    callback.commit(2);
                }
                break;
            case R.id.tv_zfb:
                if(callback!=null){
                    callback.commit(1);
                }
                break;
        }
    }

    public interface Callback {
        void commit(int type);
    }
}
