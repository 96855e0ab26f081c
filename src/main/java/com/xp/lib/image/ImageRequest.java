/*
 * Wraps one Glide load built by ImageUrls.loadImage: a request builder plus a shared
 * RequestOptions that gathers caching, placeholder and size settings. The options are merged into
 * the builder only when a load starts in loadInto, intoTarget or saveToFile, so setSize and
 * setPlaceholder must come before those calls. The CheckResult suppression covers the ignored
 * return values of apply and override, which rely on Glide builders changing in place.
 */
package com.xp.lib.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xp.lib.R;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseutil.ValidateTools;

import java.io.File;

import org.jetbrains.annotations.NotNull;

@SuppressLint("CheckResult")
public class ImageRequest {
    private RequestBuilder<Drawable> drawableRequest;
    private RequestBuilder<GifDrawable> gifRequest;

    private final RequestOptions options;

    private String url;

    /**
     * Package-private, so only same-package code such as ImageUrls creates requests. The defaults
     * keep the memory cache on, turn off load animation, cache both source and transformed data on
     * disk, and use one background image as both placeholder and error.
     */
    ImageRequest() {
        this.options = new RequestOptions();
        options.skipMemoryCache(false);
        options.dontAnimate();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        int bgId = R.mipmap.pic_bg;
        options.error(bgId).placeholder(bgId);
    }

    /**
     * Uses the last path segment when ValidateTools.isLowerOrUpperCase accepts it. Otherwise it
     * uses the current time in milliseconds followed by the text after the last dot, so 123 and
     * "a/b.png" give "123png". With no slash, lastIndexOf gives -1 and the whole url becomes the
     * segment. setUrl must have run first.
     */
    private String buildFileName() {

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (ValidateTools.isLowerOrUpperCase(fileName)) {
            return fileName;
        }
        return System.currentTimeMillis() + url.substring(url.lastIndexOf(".") + 1);
    }

    /**
     * 把已加载的图片保存到文件
     *
     */
    public void saveToFile(@NotNull SaveCallback callback) {
        // ".jpg" is always appended, so a name "photo" becomes "photo.jpg".
        String fileName = buildFileName();
        String path = FileUtils.getDownloadFile(fileName + ".jpg");
        Logs.i(path);
        // An existing file counts as already saved, and the callback runs at once on the calling
        // thread without any load.
        if (new File(path).exists()) {
            callback.onSuccess(path);
        } else {
            drawableRequest.apply(options);
            drawableRequest.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NotNull Drawable resource, @NotNull Transition<? super Drawable> transition) {
                    // The loaded drawable is converted and written to the same path checked above;
                    // onError receives the localized save-failed text.
                    Bitmap bitmap = BitmapHelper.drawableToBitmap(resource);
                    if (bitmap != null) {
                        if (BitmapHelper.saveBitmap(UiUtil.getContext(), bitmap, path)) {
                            callback.onSuccess(path);
                        } else {
                            callback.onError(UiUtil.getString(R.string.save_failed));
                        }
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    callback.onError(UiUtil.getString(R.string.save_failed));
                }

                @Override
                public void onLoadCleared(@NotNull Drawable placeholder) {

                }
            });

        }
    }


    /**
     * 加载到某个[ImageView]中，简单使用
     */
    public void loadInto(ImageView view) {
        // The drawable request wins when it is set, and the options are applied just before into,
        // so earlier setSize and setPlaceholder calls are included.
        if (drawableRequest != null) {
            drawableRequest.apply(options);
            drawableRequest.into(view);
        } else {
            gifRequest.apply(options);
            gifRequest.into(view);
        }
    }

    /**
     * Loads into a target that fills the given view. A request still running for that view, as in a
     * recycled list row, is cleared first, so its image never lands on the view's new item.
     */
    public void intoTarget(ImageView view, CustomTarget target) {
        Object previous = view.getTag(R.id.image_request_target);
        if (previous instanceof CustomTarget) {
            Glide.with(view).clear((CustomTarget<?>) previous);
        }
        // Keying the tag by a resource id keeps it apart from any plain view tag, and lets the
        // next call for this view find and clear this target.
        view.setTag(R.id.image_request_target, target);
        intoTarget(target);
    }

    public void intoTarget(CustomTarget target) {
        if (drawableRequest != null) {
            drawableRequest.apply(options);
            drawableRequest.into(target);
        } else {
            gifRequest.apply(options);
            gifRequest.into(target);
        }
    }

    public ImageRequest setSize(int width, int height) {
        if (drawableRequest != null) {
            // For drawable requests the size goes into the shared options and only takes effect at
            // load time; the gif path sets it on its builder directly.
            options.override(width, height);
        } else {
            gifRequest.override(width, height);
        }
        return this;
    }

    public ImageRequest setPlaceholder(int res) {
        options.error(res).placeholder(res);
        drawableRequest.placeholder(res).error(res);
        return this;
    }

    /**
     * Same as loadInto, setPlaceholder and setSize, under the names most screens call.
     */
    public void into(ImageView view) {
        loadInto(view);
    }

    public ImageRequest placeholder(int res) {
        return setPlaceholder(res);
    }

    public ImageRequest resize(int width, int height) {
        return setSize(width, height);
    }

    ImageRequest setDrawableRequest(RequestBuilder<Drawable> request) {
        this.drawableRequest = request;
        return this;
    }

    ImageRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String msg);
    }

}
