/*
 * Forwards to BitmapHelper.saveBitmap, which writes a full-quality JPEG and notifies the media
 * scanner.
 */
package com.xp.lib.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves bitmaps to files (see BitmapHelper.saveBitmap).
 */
public class BitmapSaver {

    public static boolean saveBitmap(Context context, Bitmap bitmap, String path) {
        return BitmapHelper.saveBitmap(context, bitmap, path);
    }
}
