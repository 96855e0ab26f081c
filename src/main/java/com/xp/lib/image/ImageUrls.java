/*
 * Turns stored image paths into loadable addresses and starts Glide loads for them. resolveUrl
 * returns null, empty, remote, file, media and storage paths unchanged and puts a fixed base
 * address, ending in a slash, before anything else.
 */
package com.xp.lib.image;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.xp.lib.baseutil.UiUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class ImageUrls {

    /**
     * 把相对路径完整url
     *
     * @param url 文件路径
     * @return String
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (url.startsWith("file:///")) {
            return url;
        }
        if (url.startsWith("//media/")) {
            return url;
        }
        if (url.startsWith("/storage")) {
            return url;
        }
        if (url.contains("/storage")) {
            return url;
        }
        // Example: "/files/a.jpg" contains "files/", so its leading slash is dropped and the
        // result is the base followed by "files/a.jpg".
        if (url.contains("files/")) {
            return getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
        }
        if (url.contains("/files")) {
            return getBaseUrl() + url;
        }
        return getBaseUrl() + url;
    }

    /**
     * The builder loads the resolved address, while setUrl keeps the raw uri that ImageRequest
     * uses to name saved files.
     */
    public static ImageRequest loadImage(String uri) {
        return new ImageRequest()
                .setDrawableRequest(Glide.with(UiUtil.getContext())
                        .asDrawable()
                        .load(resolveUrl(uri)))
                .setUrl(uri);

    }

    @NotNull
    private static String getBaseUrl() {
        return "https://oss.example/";
    }
}
