package com.xp.lib.image;

/**
 * Short entry points to ImageUrls.
 */
public class ImageLoader {

    public static ImageRequest load(String url) {
        return ImageUrls.loadImage(url);
    }

    public static ImageRequest loadImage(String url) {
        return ImageUrls.loadImage(url);
    }

    /**
     * The full url of a server file path.
     */
    public static String getResourceUrl(String path) {
        return ImageUrls.resolveUrl(path);
    }
}
