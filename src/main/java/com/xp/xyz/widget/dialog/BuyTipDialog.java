/*
 * Shows a two-button prompt at 70% of screen width, built on the layout, view and width hooks of
 * BaseCustomDialog. The left button only closes it. The right one first calls the registered
 * Callback's gotoBuy and then closes it, so the caller's code runs before the dialog goes away.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 描述：支付弹窗
 */
public class BuyTipDialog extends BaseCustomDialog {

    private Callback callback;

    public BuyTipDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_frozen;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    public int requestDialogWidth() {
        // On a 1080-pixel-wide screen this gives (int)(756.0) = 756 pixels; the cast drops any
        // fraction.
        return (int)(PixelsTools.getWidthPixels(getContext())*0.7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // With no Callback set, the right button still dismisses the dialog.
                if(callback!=null){
                    callback.gotoBuy();
                }
                dismiss();
                break;
        }
    }

    public interface Callback {
        void gotoBuy();
    }
}
