package com.xp.xyz.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.xp.lib.baseutil.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what a view shows as a PNG in the picture folder.
 */
public class ScreenshotUtil {

    /**
     * Draws the view into a bitmap and writes it to picture/screenshot_<time>.png; returns the
     * file's path (the file is missing when writing failed).
     */
    public static String saveScreenshotFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(FileUtils.getPicturePath(), "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
