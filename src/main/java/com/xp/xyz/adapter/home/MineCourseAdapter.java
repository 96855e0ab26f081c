/*
 * Binds each MineCourse into the same row layout that HomeCourseAdapter2 uses. The cover goes
 * through the same ImageUrls load, Glide CustomTarget and ImageShaper clipping path. Class name
 * and description fill the text views, and the price view is hidden because these items carry no
 * price.
 */
package com.xp.xyz.adapter.home;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageShaper;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.MineCourse;

import org.jetbrains.annotations.NotNull;

public class MineCourseAdapter extends BaseQuickAdapter<MineCourse, BaseViewHolder> {


    public MineCourseAdapter() {
        super(R.layout.layout_recycler_item_course);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MineCourse mineCourse) {
        // Same sizing and clipping as the home course rows, so both lists render covers
        // identically.
        ImageUrls.loadImage(mineCourse.getImage()).resize(UiUtil.getDimens(R.dimen.home_course_radius), UiUtil.getDimens(R.dimen.dp_138)).intoTarget(helper.getView(R.id.iv), new CustomTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(@NonNull @NotNull BitmapDrawable drawable, @Nullable @org.jetbrains.annotations.Nullable Transition<? super BitmapDrawable> transition) {
                ((ImageView) helper.getView(R.id.iv)).setImageBitmap(ImageShaper.clipBitmap(647120
                        , drawable.getBitmap(), UiUtil.getDimens(R.dimen.dp_15)));
            }

            @Override
            public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

            }
        });
        // The title comes from getClass_name here, not from a plain name field.
        helper.setText(R.id.tv_name,mineCourse.getClass_name());
        helper.setText(R.id.tv_desc,mineCourse.getDescription());
        // BaseViewHolder.setVisible(false) makes the view INVISIBLE rather than GONE, so the row
        // keeps the price's space and matches the home layout's height.
        helper.setVisible(R.id.tv_price,false);
    }

}
