/*
 * A bottom sheet for choosing male or female. Tapping an option only restyles the two labels and
 * records the choice in selectType. The choice is reported through RequestCallBack.success only
 * when OK is pressed, after the dialog is dismissed, while cancel discards it. The labels are
 * bound in initDialogView, so setDialogSelectText, setSelectType and refreshSelectStatus need it
 * to have run first.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.api.util.RequestCallBack;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.widget.dialog.MyCustomDialog;
import com.xp.xyz.R;

/**
 * 选择性别
 */
public class SelectSexDialog extends BaseCustomDialog {

    private RequestCallBack requestCallBack;

    /**
     * Values of selectType, which is also the value passed to success.
     */
    public final static int MALE = 1; //男
    public final static int FEMALE = 2; //女

    private TextView tvMale;
    private TextView tvFemale;

    /**
     * Starts at MALE, so pressing OK without touching either option reports 1.
     */
    private int selectType = MALE; //默认选择类型是男

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    public SelectSexDialog(Context context) {
        super(context);
    }

    public void setDialogSelectText(String maleText, String femaleText) {
        tvMale.setText(maleText);
        tvFemale.setText(femaleText);
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        // Zero is ignored and keeps the current choice, so an unset value of 0 leaves MALE in
        // place; any other value goes through refreshSelectStatus.
        if (selectType != 0) {
            this.selectType = selectType;

            refreshSelectStatus(selectType);
        }
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_male).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_female).setOnClickListener(this);

        tvMale = dialogView.findViewById(R.id.tv_male);
        tvFemale = dialogView.findViewById(R.id.tv_female);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_female: {
                refreshSelectStatus(FEMALE);
                break;
            }
            case R.id.tv_male: {
                refreshSelectStatus(MALE);
                break;
            }
            case R.id.tv_ok: {
                dismiss();
                // Reports the current selectType, which is MALE or FEMALE after a tap.
                if (requestCallBack != null) {
                    requestCallBack.success(selectType);
                }
                break;
            }
        }
    }

    /**
     * 刷新UI
     */
    public void refreshSelectStatus(int selectType) {
        // Both labels are first reset to gray at 14 sp, then the chosen one is raised to black at
        // 18 sp. A value other than MALE or FEMALE leaves both reset and highlights neither.
        this.selectType = selectType;

        ColorUtil.setTextColor(tvMale, R.color.grayLight);
        ColorUtil.setTextColor(tvFemale, R.color.grayLight);
        tvMale.setTextSize(14);
        tvFemale.setTextSize(14);

        switch (selectType) {
            case MALE: {
                ColorUtil.setTextColor(tvMale, R.color.blackDefaultText);
                tvMale.setTextSize(18);
                break;
            }
            case FEMALE: {
                ColorUtil.setTextColor(tvFemale, R.color.blackDefaultText);
                tvFemale.setTextSize(18);
                break;
            }
        }
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_sex;
    }
}
