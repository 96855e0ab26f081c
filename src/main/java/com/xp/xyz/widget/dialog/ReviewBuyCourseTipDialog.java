/*
 * Tells the user about buying a course. Its single confirm button just closes the dialog, and the
 * dialog is sized to 70% of the screen width, so 720 px gives 504.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.xyz.R;

/**
 * 购买课程提示 弹窗
 */
public class ReviewBuyCourseTipDialog extends BaseCustomDialog {

    public ReviewBuyCourseTipDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Confirm only dismisses; no result is passed back to a caller.
            dismiss();
        }
    }

    @Override
    public int requestDialogWidth() {
        return (int) (PixelsTools.getWidthPixels(getContext()) * 0.7);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_review_buy_course;
    }

    interface Callback {
        void rightBtn();
    }
}
