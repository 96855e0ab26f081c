/*
 * A full-width bottom sheet offering to record a video or pick one from the album. Every click
 * dismisses the dialog first and then calls takeVideo or selectVideo on the optional listener;
 * cancel has no case, so it only closes the dialog.
 */
package com.xp.xyz.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.widget.dialog.MyCustomDialog;
import com.xp.xyz.R;

/**
 * 拍摄视频或者从相册选择视频
 */
public class TakeVideoOrSelectVideoDialog extends BaseCustomDialog {

    private TakePhotoListener takePhotoListener;

    public TakeVideoOrSelectVideoDialog(Context context) {
        super(context);
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    public void initDialogView(View dialogView) {
        dialogView.findViewById(R.id.tv_take_video).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_select_video).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the switch for every button, so the listener methods start with the
        // dialog already closed.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_take_video:
                if (takePhotoListener != null) {
                    takePhotoListener.takeVideo();
                }
                break;
            case R.id.tv_select_video:
                if (takePhotoListener != null) {
                    takePhotoListener.selectVideo();
                }
                break;
        }
    }

    /**
     * 设置选择视频文本
     */
    public void setSelectPictureText(String text) {
        // Sets the text of tv_select_video, which is looked up through getDialog on each call, so
        // the dialog's layout must already exist; the cast assumes that view is a TextView.
        TextView tvSelectPhoto = (TextView) getDialog().findViewById(R.id.tv_select_video);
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
        return R.layout.dialog_take_video_or_select;
    }

    public interface TakePhotoListener {
        void takeVideo();

        void selectVideo();
    }
}
