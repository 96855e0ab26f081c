/*
 * Shows currently open classes as cards. Each card is sized to half of the screen width minus a
 * margin, and the first and last cards get an outer margin. The cover image is loaded at a fixed
 * size, then clipped by ImageShaper with the x8 dimension before it is set on the card.
 */
package com.xp.xyz.adapter.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.xp.xyz.entity.home.ClassOpenData;

import org.jetbrains.annotations.NotNull;

/** 正在开课 */
public class ClassOpenAdapter extends BaseQuickAdapter<ClassOpenData, BaseViewHolder> {

  public ClassOpenAdapter() {
    super(R.layout.item_class_open);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, ClassOpenData openData) {
    View imageView = holder.getView(R.id.shadowLayout);
    // Only the first card gets a left margin and only the last gets a right one. Every other case
    // is reset to zero because recycled views keep the margins of earlier binds. With a single
    // item, position 0 matches first, so that card gets only the left margin.
    if (holder.getAdapterPosition() == 0) {
      ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).leftMargin = UiUtil.getDimens(R.dimen.x24);
      ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).rightMargin = 0;
    } else if (holder.getAdapterPosition() == getItemCount() - 1) {
      ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).rightMargin = UiUtil.getDimens(R.dimen.x24);
      ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).leftMargin = 0;
    } else {
      ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).rightMargin = 0;
      ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).leftMargin = 0;
    }
    // Half of the screen width left after taking off x70; for example, with 1080 and 70 px the
    // card is 505 px wide.
    holder.itemView.getLayoutParams().width = (UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.x70)) / 2;
    // The load is requested at the fixed x80 by x240 dimensions. Nothing is done when the load is
    // cleared.
    ImageUrls.loadImage(openData.getImage()).resize(UiUtil.getDimens(R.dimen.x80), UiUtil.getDimens(R.dimen.x240))
        .intoTarget(holder.getView(R.id.classImage), new CustomTarget<BitmapDrawable>() {
          @Override
          public void onResourceReady(@NonNull @NotNull BitmapDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super BitmapDrawable> transition) {
            // Clips the loaded bitmap and replaces the card image through the holder.
            Bitmap bitmap = ImageShaper.clipBitmap(347120, resource.getBitmap(), UiUtil.getDimens(R.dimen.x8));
            holder.setImageBitmap(R.id.classImage, bitmap);
          }

          @Override
          public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

          }
        });
  }

}
