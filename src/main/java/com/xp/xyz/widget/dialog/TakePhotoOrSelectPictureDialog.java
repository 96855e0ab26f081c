/*
 * A full-width bottom sheet offering to take a photo or pick one from the album. Every click
 * dismisses the dialog first and then calls the matching listener method, so cancel simply closes
 * it. The pick button's text can be changed afterwards through setSelectPictureText.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.widget.dialog.MyCustomDialog;
import com.xp.xyz.R;

/**
 * 拍照或者从相册选择
 */
public class TakePhotoOrSelectPictureDialog extends BaseCustomDialog {

    private TakePhotoListener takePhotoListener;

    public TakePhotoOrSelectPictureDialog(Context context) {
        super(context);
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_select_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing first applies to all three buttons; the listener then runs with the dialog
        // already dismissed.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_take_photo:
                if (takePhotoListener != null) {
                    takePhotoListener.takePhoto();
                }
                break;
            case R.id.tv_select_photo:
                if (takePhotoListener != null) {
                    takePhotoListener.selectPhoto();
                }
                break;
        }
    }

    /**
     * 设置选择图片文本
     */
    public void setSelectPictureText(String text) {
        // Looks the view up through getDialog instead of a stored field, so it works only once the
        // dialog and its layout exist; the cast assumes tv_select_photo is a TextView.
        TextView tvSelectPhoto = (TextView) getDialog().findViewById(R.id.tv_select_photo);
        tvSelectPhoto.setText(text);
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        // Full screen width, to go with the bottom gravity above.
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_take_photo_or_select;
    }

    public interface TakePhotoListener {
        void takePhoto();

        void selectPhoto();
    }
}
