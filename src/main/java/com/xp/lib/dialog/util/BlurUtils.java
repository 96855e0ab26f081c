package com.xp.lib.dialog.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.xp.lib.R;
import com.xp.lib.baseutil.UiUtil;

/**
 * The RenderScript context and blur script are cached in static fields between calls.
 */
public final class BlurUtils {
    /**
     * render script to do the Gaussian blur
     */
    private static RenderScript renderScript;
    private static ScriptIntrinsicBlur scriptIntrinsicBlur;

    /**
     * blur the bitmap
     *
     * @param context    context
     * @param bitmap     the input
     * @param radius     the radius for Gaussian blur
     * @param scaleRatio the zoom out ratio
     * @return the blurred bitmap
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius, float scaleRatio) {
        // compute the desired width and height of the zoomed out version
        int scaledWidth = Math.round(bitmap.getWidth() * scaleRatio);
        // Sizes are rounded, so 1080×1920 at 0.2 gives 216×384. Any side under 3 px rounds to 0,
        // which createScaledBitmap rejects before the try is reached.
        int scaledHeight = Math.round(bitmap.getHeight() * scaleRatio);

        // zoom out bitmap and filter it to make blur smoother
        Bitmap overlay = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // Created from the application context, so the cached RenderScript holds no Activity.
        if (renderScript == null)
            renderScript = RenderScript.create(context.getApplicationContext());
        try {
            Allocation inAlloc = Allocation.createFromBitmap(renderScript, overlay);
            Allocation outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());

            if (scriptIntrinsicBlur == null) {
                // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmaps BaseBlurView
                // passes in.
                scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            }

            scriptIntrinsicBlur.setInput(inAlloc);
            // ScriptIntrinsicBlur takes radii above 0 up to 25. Outside that range it throws and
            // the fallback below runs.
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.forEach(outAlloc);

            // Writes the result back into overlay, so the returned bitmap is the scaled copy
            // itself.
            outAlloc.copyTo(overlay);

            renderScript.destroy();
            // the destroyed context and its script can't be reused by the next call
            renderScript = null;
            scriptIntrinsicBlur = null;
        } catch (Exception e) {
            // Fallback: the scaled image is returned unblurred, with appBlackAlpha10 drawn over it
            // through SRC_IN, i.e. only where its pixels have alpha. A RenderScript context left
            // by a failed call is reused on the next call.
            Canvas canvas = new Canvas(overlay);
            Paint paint = new Paint();
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(UiUtil.getColor(R.color.appBlackAlpha10), PorterDuff.Mode.SRC_IN);
            paint.setColorFilter(porterDuffColorFilter);
            canvas.drawBitmap(overlay, 0, 0, paint);
        }
        return overlay;
    }
}
