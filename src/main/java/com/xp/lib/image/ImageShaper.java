/*
 * Rounds chosen corners of a bitmap. clipBitmap draws an opaque mask onto a new transparent bitmap
 * of the same size, choosing a draw helper by an int code. It then draws the source over the mask
 * with SRC_IN, so source pixels survive only where the mask is opaque. Each one- or two-corner
 * helper pairs plain rectangles with a rounded rectangle, and the rectangles cover every corner
 * that must stay square.
 */
package com.xp.lib.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageShaper {

    private static void drawAllCorners(Canvas canvas, Paint paint, int roundPx,
                                       int width, int height) {
        canvas.drawRoundRect(new RectF(0, 0, width, height), roundPx, roundPx, paint);
    }

    /**
     * Example with width 100, height 80 and roundPx 10: the rectangle fills y 0 to 70 and the
     * rounded rectangle spans y 60 to 80. Its rounded top corners fall inside the filled area, so
     * only the bottom two stay round.
     */
    private static void drawBottomCorners(Canvas canvas, Paint paint, int roundPx,
                                          int width, int height) {

        canvas.drawRect(new Rect(0, 0, width, height - roundPx), paint);

        canvas.drawRoundRect(new RectF(0, height - roundPx * 2, width, height),
                roundPx, roundPx, paint);
    }

    private static void drawLeftCorners(Canvas canvas, Paint paint, int roundPx,
                                        int width, int height) {

        canvas.drawRect(new Rect(roundPx, 0, width, height), paint);

        canvas.drawRoundRect(new RectF(0, 0, roundPx * 2, height), roundPx, roundPx,
                paint);
    }

    /**
     * Example with width 100, height 80 and roundPx 10: the rounded rectangle spans x 0 to 50
     * across y 60 to 80. The last rectangle, from x 30 to 100, covers its right-hand corners,
     * which sit at x 40 to 50. The bottom-left arc occupies x 0 to roundPx, so it stays round only
     * while width / 2 - 2 * roundPx is at least roundPx.
     */
    private static void drawBottomLeftCorner(Canvas canvas, Paint paint, int roundPx,
                                             int width, int height) {

        canvas.drawRect(new Rect(0, 0, width, height - roundPx), paint);

        canvas.drawRoundRect(
                new RectF(0, height - roundPx * 2, width / 2, height), roundPx,
                roundPx, paint);

        canvas.drawRect(new Rect(width / 2 - roundPx * 2, height - roundPx * 2,
                width, height), paint);
    }

    /**
     * Same layout as the bottom-left case, mirrored to the top: the rounded rectangle fills the
     * left half of the top strip, and the full-height rectangle from width / 2 - 2 * roundPx
     * squares off its right end.
     */
    private static void drawTopLeftCorner(Canvas canvas, Paint paint, int roundPx,
                                          int width, int height) {
        canvas.drawRect(new Rect(0, roundPx, width, height), paint);

        canvas.drawRoundRect(new RectF(0, 0, width / 2, roundPx * 2), roundPx,
                roundPx, paint);

        canvas.drawRect(new Rect(width / 2 - roundPx * 2, 0, width, height), paint);
    }

    private static void drawRightCorners(Canvas canvas, Paint paint, int roundPx,
                                         int width, int height) {

        canvas.drawRect(new Rect(0, 0, width - roundPx, height), paint);

        canvas.drawRoundRect(new RectF(width - roundPx * 2, 0, width, height), roundPx,
                roundPx, paint);
    }

    /**
     * Mirror of drawBottomLeftCorner: the last rectangle reaches to width / 2 + 2 * roundPx and
     * covers the left-hand corners of the rounded rectangle that starts at width / 2.
     */
    private static void drawBottomRightCorner(Canvas canvas, Paint paint,
                                              int roundPx, int width, int height) {

        canvas.drawRect(new Rect(0, 0, width, height - roundPx), paint);

        canvas.drawRoundRect(
                new RectF(width / 2, height - roundPx * 2, width, height), roundPx,
                roundPx, paint);
        canvas.drawRect(new Rect(0, height - roundPx * 2, width / 2 + roundPx * 2,
                height), paint);
    }

    private static void drawTopRightCorner(Canvas canvas, Paint paint,
                                           int roundPx, int width, int height) {

        canvas.drawRect(new Rect(0, roundPx, width, height), paint);

        canvas.drawRoundRect(new RectF(width / 2 - roundPx * 2, 0, width, roundPx * 2),
                roundPx, roundPx, paint);

        canvas.drawRect(new Rect(0, 0, width / 2, height), paint);
    }

    private static void drawTopCorners(Canvas canvas, Paint paint, int roundPx,
                                       int width, int height) {
        canvas.drawRect(new Rect(0, roundPx, width, height), paint);
        canvas.drawRoundRect(new RectF(0, 0, width, roundPx * 2), roundPx,
                roundPx, paint);
    }

    /**
     * 先按圆角类型画出遮罩形状，再用 SRC_IN 把原图裁进去；出错时返回原图
     */
    public static Bitmap clipBitmap(int whichCorner, Bitmap bitmap, int roundPx) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap _bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(_bitmap);

            // Pixels outside the mask keep zero alpha, so SRC_IN drops the source there.
            canvas.drawARGB(0x00, 0x00, 0x00, 0x00);

            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xFF000000);

            // Each listed code selects one helper; any other value, zero included, rounds all four
            // corners.
            if (547120 == whichCorner) {
                drawTopCorners(canvas, paint, roundPx, width, height);
            } else if (647120 == whichCorner) {
                drawLeftCorners(canvas, paint, roundPx, width, height);
            } else if (747120 == whichCorner) {
                drawRightCorners(canvas, paint, roundPx, width, height);
            } else if (847120 == whichCorner) {
                drawBottomCorners(canvas, paint, roundPx, width, height);
            } else if (1247120 == whichCorner) {
                drawBottomLeftCorner(canvas, paint, roundPx, width, height);
            } else if (1347120 == whichCorner) {
                drawBottomRightCorner(canvas, paint, roundPx, width, height);
            } else if (1147120 == whichCorner) {
                drawTopRightCorner(canvas, paint, roundPx, width, height);
            } else if (1047120 == whichCorner) {
                drawTopLeftCorner(canvas, paint, roundPx, width, height);
            } else {
                drawAllCorners(canvas, paint, roundPx, width, height);
            }

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, width, height);

            canvas.drawBitmap(bitmap, rect, rect, paint);
            return _bitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

}
