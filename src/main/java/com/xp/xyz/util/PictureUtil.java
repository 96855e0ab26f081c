/*
 * Opens PictureSelector for picking or previewing media. Both pickers return through
 * onActivityResult with request code 188, so callers must handle that code. openPicker allows a
 * mix of up to 9 images and videos, with at most one video of up to 120 seconds; pickerPicture
 * allows a single image.
 */
package com.xp.xyz.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xp.xyz.R;

import java.util.List;

public class PictureUtil {
    public static void openPicker(Activity activity, List<LocalMedia> list) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .maxVideoSelectNum(1)
                .videoMaxSecond(120)
                .isMaxSelectEnabledMask(true)
                .selectionData(list)
                .theme(R.style.default_picture_style)
                .forResult(188);
    }

    public static void pickerPicture(Activity activity){
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .theme(R.style.default_picture_style)
                .forResult(188);
    }

    public static void previewMedia(Activity activity, List<LocalMedia> list, int pos) {
        PictureSelector.create(activity).externalPicturePreview(pos, list,0);
    }
}
