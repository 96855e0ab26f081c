/*
 * Shows a two-button prompt at 70% of screen width using the dialog_buy_tip layout. The left
 * button only closes it. The right one calls the registered Callback's logout and then closes it.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 描述：冻结弹窗
 */
public class FrozenDialog extends BaseCustomDialog {

    private Callback callback;

    public FrozenDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_buy_tip;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_left).setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    public int requestDialogWidth() {
        // The (int) cast truncates toward zero; for example, 0.7 × 1080 = 756 pixels.
        return (int)(PixelsTools.getWidthPixels(getContext())*0.7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // The logout callback runs before dismiss; with none set, the button just closes
                // the dialog.
                if(callback!=null){
                    callback.logout();
                }
                dismiss();
                break;
        }
    }

    public interface Callback {
        void logout();
    }
}
