/*
 * Dialog that shows an image loaded from the info's QR code value and a line built from its wx id,
 * with two actions. setWechatInfo loads the image and text and keeps the info for later. The
 * button asks for storage write permission, and its success callback passes llContent to
 * ScreenshotUtil and shows a success toast. The copy text hands the QR code value to
 * StringUtil.copy.
 */
package com.xp.xyz.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.xyz.R;

import com.xp.lib.baseutil.ToastUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageLoader;
import com.xp.lib.dialog.basedialog.BaseBlurDialog;
import com.xp.lib.widget.RoundImageView;
import com.xp.xyz.entity.home.SalesServiceWechat;
import com.xp.xyz.util.PermissionTools;
import com.xp.xyz.util.ScreenshotUtil;
import com.xp.xyz.util.StringUtil;

/**
 * 客服微信
 */

public class SalesWechatImageDialog extends BaseBlurDialog {

    /**
     * Used for the permission request, StringUtil.copy and the screenshot call, which casts it to
     * Activity, so saving needs the dialog to be created with an Activity.
     */
    private final Context context;
    /**
     * Set by setWechatInfo. The copy action reads it, so setWechatInfo must run before that text
     * can be tapped.
     */
    private SalesServiceWechat wechatInfo;

    @BindView(R.id.ivSalesWechatImage)
    RoundImageView ivSalesWechatImage;

    @BindView(R.id.btSalesWechatCopy)
    Button btSalesWechatCopy;

    @BindView(R.id.tvSalesWechatNo)
    TextView tvSalesWechatNo;

    @BindView(R.id.tvSalesWechatCopy)
    TextView tvSalesWechatCopy;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    public SalesWechatImageDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SalesWechatImageDialog setWechatInfo(SalesServiceWechat info) {
        this.wechatInfo = info;
        ImageLoader.load(info.getQrcode())
                .into(ivSalesWechatImage);
        // When getWx is empty, a fallback string is formatted into the same template instead.
        tvSalesWechatNo.setText(UiUtil.getString(2131821321, !TextUtils.isEmpty(info.getWx())? info.getWx(): UiUtil.getString(2131821322)));
        return this;
    }

    @Override
    protected int margin() {
        return UiUtil.getDimens(R.dimen.px_20);
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.btSalesWechatCopy, R.id.tvSalesWechatCopy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSalesWechatCopy:
                new PermissionTools(context).requestPermission(permissionCallBack
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tvSalesWechatCopy:
                StringUtil.copy(context, wechatInfo.getQrcode());
                break;
        }
    }

    /**
     * onCancel is empty, so that path neither saves nor shows a message.
     */
    private PermissionTools.PermissionCallBack permissionCallBack = new PermissionTools.PermissionCallBack() {
        @Override
        public void onSuccess() {
            ScreenshotUtil.saveScreenshotFromView(llContent, (Activity) context);
            ToastUtil.success(2131821300);
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected int getLayoutResId() {
        return 2131493024;
    }
}
