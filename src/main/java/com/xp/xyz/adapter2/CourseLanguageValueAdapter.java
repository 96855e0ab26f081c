/*
 * Binds a course card: the cover image is loaded at a fixed size and clipped before display,
 * followed by the title and a price line. The price line depends on a local lookup of the user's
 * own courses. An owned course shows a learning label. Otherwise a zero price shows a free label,
 * and any other price shows its decimals in a smaller font.
 */
package com.xp.xyz.adapter2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CourseLanguageValue;
import com.xp.xyz.entity.mine.MineCourse;

import org.jetbrains.annotations.NotNull;

public class CourseLanguageValueAdapter extends BaseQuickAdapter<CourseLanguageValue, BaseViewHolder> {
    public CourseLanguageValueAdapter() {
        super(R.layout.item_course_language_value);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseLanguageValue courseLanguageValue) {
        ImageView image = holder.getView(R.id.index_item_course_image);
        //课程图片
        ImageUrls.loadImage(courseLanguageValue.getImage())
                .resize(UiUtil.getDimens(R.dimen.px215), UiUtil.getDimens(R.dimen.px152))
                .intoTarget(image, new CustomTarget<BitmapDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull BitmapDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super BitmapDrawable> transition) {
                        image.setImageBitmap(ImageShaper.clipBitmap(547120,
                                resource.getBitmap(), UiUtil.getDimens(R.dimen.px40)));
                    }

                    @Override
                    public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                    }
                });
        //课程名称
        holder.setText(R.id.index_item_course_title, courseLanguageValue.getName());
        //课程费用
        MineCourse mineCourse = DataBaseUtil.loadMineCourse(courseLanguageValue.getLang_id(), courseLanguageValue.getName());
        TextView moneyTV = holder.getView(R.id.index_item_course_money);
        if (mineCourse != null) {
            // Text size is set in every branch because the view is recycled between rows with
            // different price forms.
            moneyTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimens(R.dimen.px64));
            holder.setText(R.id.index_item_course_money, R.string.text_course_is_learning);
        } else {
            String money = courseLanguageValue.getMoney();
            // The price is parsed only to test for zero, so "0", "0.0" and "0.00" all show the
            // free label. Otherwise the original string is what gets displayed.
            if (Double.parseDouble(money) == 0) {
                moneyTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                moneyTV.setText(R.string.text_course_free);
            } else {
                moneyTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.getDimens(R.dimen.px72));
                SpannableString spannableString = new SpannableString(money);
                // Example: in "128.50" the point is at index 3, so ".50" is drawn at 14 dp and
                // "128" keeps the px72 size. A price without a point is drawn whole at the large
                // size.
                int pointIndex = money.indexOf(".");
                //小数部分使用小号字体
                if (pointIndex >= 0)
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), pointIndex, money.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyTV.setText(spannableString);
            }
        }
    }
}
