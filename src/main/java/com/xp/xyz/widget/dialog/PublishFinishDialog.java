/*
 * Shows a one-button confirmation at 70% of screen width. Any click first dismisses it, and the
 * tv_confirm view then calls Callback.rightBtn if one is set. Only tv_confirm has a listener, so
 * the switch has a single case.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 描述：提示成功弹窗
 */
public class PublishFinishDialog extends BaseCustomDialog {

    private Callback callback;

    public PublishFinishDialog(Context context) {
        super(context);
    }

    public void setCallbackListner(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_publish_finish;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public int requestDialogWidth() {
        return (int)(PixelsTools.getWidthPixels(getContext())*0.7);
    }

    @Override
    public void onClick(View v) {
        // The dismiss runs before the callback, so rightBtn sees the dialog already closed.
        dismiss();
        switch (v.getId()){
            case R.id.tv_confirm:
                if(callback!=null){
                    callback.rightBtn();
                }
                break;
        }
    }

    public interface Callback {
        void rightBtn();
    }

}
