/*
 * A bottom sheet spanning the full screen width that lets the user choose between a picture and a
 * video. Any click on a registered button first dismisses the dialog, then passes the picture or
 * video choice to the optional listener; cancel only dismisses.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.widget.dialog.MyCustomDialog;
import com.xp.xyz.R;

/**
 * 选择图片或者视频
 */
public class SelectPictureOrVideoDialog extends BaseCustomDialog {

    private TakePhotoListener takePhotoListener;

    public SelectPictureOrVideoDialog(Context context) {
        super(context);
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_picture).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_video).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Because dismiss runs before the switch, cancel needs no case of its own, and the dialog
        // is already closed when the listener runs.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_picture:
                if (takePhotoListener != null) {
                    takePhotoListener.picture();
                }
                break;
            case R.id.tv_video:
                if (takePhotoListener != null) {
                    takePhotoListener.video();
                }
                break;
        }
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        // Anchors the sheet to the bottom, to go with the full-width value below.
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_picture_or_video;
    }

    public interface TakePhotoListener {

        void picture();

        void video();
    }
}
