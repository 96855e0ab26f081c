/*
 * Binds featured courses in the detail list. Cards at the ends of the list get an outer margin.
 * Each card loads the video thumbnail or the course image at a fixed size, clips it with
 * ImageShaper, and shows the title, the description, and either a price or a free label. Unlike
 * HomeCourseAdapter, the card width is left as the layout sets it, and the description is always
 * set, even when it is empty.
 */
package com.xp.xyz.adapter.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.xp.xyz.entity.home.HomeCourseSimplify;

import org.jetbrains.annotations.NotNull;

/** 精选课程 详情 */
public class HomeCourseDetailAdapter extends BaseQuickAdapter<HomeCourseSimplify, BaseViewHolder> {

  public HomeCourseDetailAdapter() {
    super(R.layout.item_home_course_detail);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, HomeCourseSimplify course) {
    View imageView = holder.getView(R.id.shadowLayout);
    // Margins are set for every position because row views are recycled. The first card gets a
    // left margin, the last a right one, and all others none. A list with one item takes only the
    // first branch.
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

    ImageView image  = holder.getView(R.id.courseImage);
    String vedioImg = course.getVideo_img();
    // Uses the video thumbnail when it is non-empty, otherwise the course image.
    String url = !TextUtils.isEmpty(vedioImg) ? vedioImg : course.getImage();
    // Requested at the fixed x80 by x240 dimensions whatever the card size. The callback clips the
    // bitmap and sets it directly on the captured image view.
    ImageUrls.loadImage(url).resize(UiUtil.getDimens(R.dimen.x80), UiUtil.getDimens(R.dimen.x240)).intoTarget(image, new CustomTarget<BitmapDrawable>() {
              @Override
              public void onResourceReady(@NonNull @NotNull BitmapDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super BitmapDrawable> transition) {
                Bitmap bitmap = ImageShaper.clipBitmap(547120, resource.getBitmap(), UiUtil.getDimens(R.dimen.x8));
                image.setImageBitmap(bitmap);
              }

              @Override
              public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

              }
            });
    
    String name = course.getName();
    // A null or empty name falls back to the file name.
    if (TextUtils.isEmpty(name)) {
      holder.setText(R.id.title, course.getFile_name());
    } else {
      holder.setText(R.id.title, name);
    }
    // Set without a check, so a null description shows as empty text.
    holder.setText(R.id.description, course.getDescription());
    String money = course.getMoney();
    // The price needs a non-empty value that parses to non-zero. For example, "12" shows the money
    // text, while "0" or "" shows free. Non-numeric text throws from parseDouble.
    if (!TextUtils.isEmpty(money) && Double.parseDouble(money) != 0) {
      holder.setText(R.id.money, UiUtil.getString(R.string.value_money_symbol, money));
    } else {
      holder.setText(R.id.money, R.string.free);
    }
  }

}
