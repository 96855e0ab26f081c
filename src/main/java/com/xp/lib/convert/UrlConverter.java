package com.xp.lib.convert;

import com.xp.lib.image.ImageUrls;

/**
 * Turns a server path into a full url, as ImageUrls does for images.
 */
public class UrlConverter {

    public static String convert(String url) {
        return ImageUrls.resolveUrl(url);
    }
}
