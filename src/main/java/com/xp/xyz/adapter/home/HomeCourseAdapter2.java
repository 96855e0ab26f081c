/*
 * Binds each HomeCourseSimplify item into the shared course row layout. The cover image is loaded
 * through ImageUrls into a Glide CustomTarget, and only when the bitmap is ready is it clipped by
 * ImageShaper, using the dp_15 dimension, and set on the iv view. Name, description and a
 * formatted price fill the text views.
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
import com.xp.xyz.entity.home.HomeCourseSimplify;

import org.jetbrains.annotations.NotNull;

public class HomeCourseAdapter2 extends BaseQuickAdapter<HomeCourseSimplify, BaseViewHolder> {


    public HomeCourseAdapter2() {
        super(R.layout.layout_recycler_item_course);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeCourseSimplify item) {

        // The image is requested at the sizes read from the home_course_radius and dp_138
        // dimension resources. The ImageView is looked up again from the holder inside the
        // callback rather than captured.
        ImageUrls.loadImage(item.getImage()).resize(UiUtil.getDimens(R.dimen.home_course_radius), UiUtil.getDimens(R.dimen.dp_138)).intoTarget(helper.getView(R.id.iv), new CustomTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(@NonNull @NotNull BitmapDrawable drawable, @Nullable @org.jetbrains.annotations.Nullable Transition<? super BitmapDrawable> transition) {
                ((ImageView) helper.getView(R.id.iv)).setImageBitmap(ImageShaper.clipBitmap(647120
                        , drawable.getBitmap(), UiUtil.getDimens(R.dimen.dp_15)));
            }

            @Override
            public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

            }
        });
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_desc,item.getDescription());
        // getMoney is inserted into the price_with_symbol format string, so the currency symbol
        // comes from resources, not from the item.
        helper.setText(R.id.tv_price, UiUtil.getString(R.string.price_with_symbol,item.getMoney()));
    }

}
