/*
 * A general two-button confirm dialog with a message. The caller fills in the message and button
 * labels through setDialogTitleLeftAndRightStr, and either button calls the matching callback
 * method and then dismisses.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

public class XyzBaseDialog extends BaseCustomDialog {

    private Callback callback;
    /**
     * These are bound only by setDialogTitleLeftAndRightStr, not by initDialogView.
     */
    private TextView tvTitle, tvLeft, tvRight;

    public XyzBaseDialog(Context context) {
        super(context);
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    public void setDialogTitleLeftAndRightStr(String title, String leftBtnStr, String rightBtnStr) {
        // The views are looked up through getDialog, so this must be called once the dialog's
        // layout exists.
        tvTitle = getDialog().findViewById(R.id.tv_message);
        tvLeft = getDialog().findViewById(R.id.tv_left);
        tvRight = getDialog().findViewById(R.id.tv_right);

        tvTitle.setText(title);
        // A null label keeps the layout's own button text, while the title is always set.
        if (leftBtnStr != null) {
            tvLeft.setText(leftBtnStr);
        }
        if (rightBtnStr != null) {
            tvRight.setText(rightBtnStr);
        }
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_left).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left: {
                // The callback runs before dismiss, so it sees the dialog still open.
                if (callback != null) {
                    callback.leftBtn();
                }
                dismiss();
                break;
            }
            case R.id.tv_right: {
                if (callback != null) {
                    callback.rightBtn();
                }
                dismiss();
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
        return R.layout.dialog_xyz_base;
    }

    public interface Callback {
        void rightBtn();
        void leftBtn();
    }
}
