/*
 * Turns text into a square QR code bitmap with ZXing, drawn black on white pixel by pixel.
 */
package com.xp.xyz.util.third;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (ZXing) for share links.
 */
public class QRCodeEncoder {

    /**
     * A size x size black-on-white QR code of the content; null when it cannot be encoded. Runs
     * synchronously.
     */
    public static Bitmap syncEncodeQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets text outside Latin-1, such as Chinese, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Margin 0 asks ZXing for no quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Rows are stored one after another: pixel (x, y) goes at index y * size + x, so with
            // size 300, (2, 1) lands at 302.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // A failed encoding is only logged, so callers must handle the null result.
            e.printStackTrace();
            return null;
        }
    }
}
