/*
 * Displays a picture full-screen and can save it to the device. setImageViewUrl records the URL
 * and a name and loads the image. The save view downloads the URL into DCIM/Camera under external
 * storage as the name plus ".jpg", then dismisses and toasts the result. On success it also
 * broadcasts a media scan of the file. Tapping the background closes the dialog.
 */
package com.xp.xyz.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.xp.core.common.http.okhttp.OkHttpUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;

import java.io.File;

/**
 * 描述：查看图片Dialog
 */
public class LookPictureDialog extends BaseCustomDialog {

    private ImageView ivImg;
    /**
     * Set only by setImageViewUrl; while it is null, the save action does nothing.
     */
    private String strUrl;
    /**
     * Used as the saved file's base name; if null was passed, string concatenation names the file
     * "null.jpg".
     */
    private String strName;

    public LookPictureDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_look_picture;
    }

    @Override
    public void initDialogView(View view) {
        view.findViewById(R.id.ll_root).setOnClickListener(this);
        view.findViewById(R.id.tv_save_picture).setOnClickListener(this);
        ivImg = (ImageView)view.findViewById(R.id.iv_img);
        // The image has a click listener but no case in onClick, so tapping it neither closes nor
        // saves, and the tap does not fall through to ll_root.
        ivImg.setOnClickListener(this);
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public int requestDialogHeight() {
        // Together with the full width, this makes the dialog cover the whole screen.
        return PixelsTools.getHeightPixels(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_root:
                dialog.dismiss();
                break;
            case R.id.tv_save_picture:
                if(strUrl!=null){
                    // The target folder resolves to <external storage path>/DCIM/Camera.
                    String photopath= Environment.getExternalStorageDirectory().getPath()+ File.separator + "DCIM/Camera";
                    // The folder is created before the download so the file can be written into
                    // it.
                    checkFileSavePath(photopath);
                    OkHttpUtil.downFile(strUrl, photopath, strName+".jpg", new OkHttpUtil.OnDownLoadCallBack() {
                        @Override
                        public void onSuccess(File file) {
                            // showSavePictureToast posts its toast through runOnUiThread, so it
                            // works whichever thread delivers this callback.
                            showSavePictureToast(true);
                            sendMessageNotifyUpdatePicture(file);
                        }

                        @Override
                        public void onError(Exception e) {
                            showSavePictureToast(false);
                        }
                    });
                }
                break;
        }
    }

    private void sendMessageNotifyUpdatePicture(File file){
        // The saved file already sits in DCIM/Camera; a scan of it is broadcast so the gallery
        // lists it once, with no decoded copy inserted.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
    }

    private void checkFileSavePath(String path){
        File pathFile = new File(path);
        // mkdirs also creates any missing parent folders; its result is not checked.
        if(!pathFile.exists()){
            pathFile.mkdirs();
        }
    }

    public void setImageViewUrl(String url, String name){
        strUrl = url;
        strName = name;
        // Requires ivImg to be set, so call this only after the dialog views are initialised.
        GlideUtil.INSTANCE.loadImage(getContext(),url, R.drawable.home_fdzwf1,ivImg);
    }

    private void showSavePictureToast(final boolean type){
        // Both outcomes close the dialog before the toast. getContext() is cast to Activity below,
        // so the dialog must be created with an Activity context.
        dialog.dismiss();
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type){
                    ToastUtil.showToast(R.string.toast_save_picture_success);
                }else{
                    ToastUtil.showToast(R.string.toast_save_picture_fiald);
                }
            }
        });
    }

}
