/*
 * Shows featured courses as half-width cards sized from the screen width. Each card loads the
 * video thumbnail if there is one, else the course image, at the card's width, and clips it with
 * ImageShaper. The card then fills in the title, an optional description, and either a price or a
 * free label.
 */
package com.xp.xyz.adapter.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

/** 精选课程 */
public class HomeCourseAdapter extends BaseQuickAdapter<HomeCourseSimplify, BaseViewHolder> {

  public HomeCourseAdapter() {
    super(R.layout.item_home_course);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder holder, HomeCourseSimplify course) {
    // Half of the screen width after x44 is taken off; for example, (1080 - 44) / 2 = 518 px. The
    // same width is used for the image request.
    int width = (UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.x44)) / 2;
    holder.itemView.getLayoutParams().width = width;
    ImageView imageView = holder.getView(R.id.courseImage);
    // Falls back to the plain image when the video thumbnail is null or empty.
    String url = !TextUtils.isEmpty(course.getVideo_img()) ? course.getVideo_img() : course.getImage();
    ImageUrls.loadImage(url).resize(width, UiUtil.getDimens(R.dimen.x174)).intoTarget(imageView, new CustomTarget<BitmapDrawable>() {
      @Override
      public void onResourceReady(@NonNull @NotNull BitmapDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super BitmapDrawable> transition) {
        Bitmap bitmap = ImageShaper.clipBitmap(547120, resource.getBitmap(), UiUtil.getDimens(R.dimen.x8));
        imageView.setImageBitmap(bitmap);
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
    String desc = course.getDescription();
    // When there is no text, the description view is hidden rather than left showing an earlier
    // item's text.
    if (!TextUtils.isEmpty(desc)) {
      holder.setText(R.id.description, desc);
      holder.setVisible(R.id.description, true);
    } else {
      holder.setVisible(R.id.description, false);
    }
    String money = course.getMoney();
    // The price shows only for a non-empty value that parses to a non-zero number. For example,
    // "0.00" shows the free label and "9.9" shows the money string. A value that is not a number
    // makes parseDouble throw NumberFormatException.
    if (!TextUtils.isEmpty(money) && Double.parseDouble(money) != 0) {
      holder.setText(R.id.money, UiUtil.getString(R.string.value_money_symbol, money));
    } else {
      holder.setText(R.id.money, R.string.free);
    }
  }

}
