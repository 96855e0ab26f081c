/*
 * A share dialog with two share targets and a cancel icon. Each share button passes its type
 * constant to the callback and leaves the dialog open; only the cancel icon dismisses it.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 分享弹窗
 */
public class ShareDialog extends BaseCustomDialog {

    private Callback callback;

    /**
     * Type codes passed to shareType; TYPE_WEIXIN_CIRCLE works out as 1 + 1 = 2.
     */
    public static final int TYPE_WEIXIN = 1;  //微信好友
    public static final int TYPE_WEIXIN_CIRCLE = TYPE_WEIXIN + 1; //微信朋友圈


    public ShareDialog(Context context) {
        super(context);


    }

    /**
     * 设置回调
     */
    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_weixin).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_weixin_circle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel: {
                dismiss();
                break;
            }
            case R.id.tv_weixin: {
                // There is no dismiss here, so the caller must close the dialog if it should not
                // stay open after sharing.
                if (callback != null)
                    callback.shareType(TYPE_WEIXIN);
                break;
            }
            case R.id.tv_weixin_circle: {
                if (callback != null)
                    callback.shareType(TYPE_WEIXIN_CIRCLE);
                break;
            }
        }
    }

    @Override
    public int requestDialogWidth() {
        // This is 70% of the screen width, truncated, so 1080 px gives 756.
        return (int) (PixelsTools.getWidthPixels(getContext()) * 0.7);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_share;
    }

    public interface Callback {
        void shareType(int type);
    }
}
