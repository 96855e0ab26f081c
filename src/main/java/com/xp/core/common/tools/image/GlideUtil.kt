/*
 * Loads images into an ImageView through Glide, with variants that differ only in placeholder,
 * error drawable and transform choices. Every method first casts the given context to Activity and
 * returns without loading if that activity is finishing. Each then binds the request to the
 * activity, caches all versions on disk, keeps the memory cache on and turns off Glide's
 * appearance animation. Where both transforms are applied, CenterCrop runs before
 * CornersTransform. Nothing is shared between calls beyond the request manager that Glide keeps
 * for the activity.
 */
package com.xp.core.common.tools.image

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lyy.frame.R

object GlideUtil {


    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgUrl: Any, imageView: ImageView) {
        // The cast throws ClassCastException for any non-Activity context, such as the application
        // context, so callers must pass an Activity.
        val activity = context as Activity
        // An activity that is closing gets no new request, and nothing is drawn into the view.
        if (activity.isFinishing) {
            return
        }
        // The same built-in default_icon is shown while loading and again if the load fails.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView)
    }


    /**
     * 加载圆角图片
     */
    fun loadImageRound(context: Context, imgUrl: Any, imageView: ImageView, radius: Int) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // The image is first center-cropped to the view's bounds, and CornersTransform then rounds
        // that cropped bitmap using the radius given here.
        Glide.with(activity)
                .load(imgUrl)
                .transform(CenterCrop(), CornersTransform(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(imageView)
    }


    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgUrl: Any, placeholderId: Int, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // Only a caller-supplied placeholder is set, and unlike the first overload there is no
        // explicit error drawable.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(placeholderId)
                .into(imageView)
    }


    /**
     * 加载图片
     */
    fun loadImageCenterCrop(context: Context, imgUrl: Any, placeholderId: Int, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // centerCrop scales the image until it fills the view, then trims whatever extends past
        // the view's bounds.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(placeholderId)
                .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgUrl: Any, placeholderId: Int, errorId: Int, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // The placeholder and error drawables are set separately, so a failed load can look
        // different from one still in progress.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(placeholderId)
                .error(errorId)
                .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgUrl: Any, transform: CornersTransform, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // The caller supplies the CornersTransform instance, and no placeholder or error drawable
        // is set, so the view shows neither while loading or on failure.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .transform(CenterCrop(), transform)
                .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgUrl: Any, placeholderId: Int, transform: CornersTransform, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // This is the same as the overload above, with a placeholder added that is shown until the
        // transformed image is ready.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(placeholderId)
                .transform(CenterCrop(), transform)
                .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(context: Context, imgUrl: Any, placeholderId: Int, errorId: Int, transform: CornersTransform, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // This is the most complete variant, setting a placeholder, an error drawable and the
        // crop-then-round transform pair.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(placeholderId)
                .error(errorId)
                .transform(CenterCrop(), transform)
                .into(imageView)
    }


    /**
     * 加载图片
     */
    fun loadImageMyCircle(context: Context, imgUrl: Any, placeholderId: Int, imageView: ImageView) {
        val activity = context as Activity
        if (activity.isFinishing) {
            return
        }
        // It builds the same request as the placeholder-only loadImage overload, with no transform
        // applied.
        Glide.with(activity)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(placeholderId)
                .into(imageView)
    }
}
