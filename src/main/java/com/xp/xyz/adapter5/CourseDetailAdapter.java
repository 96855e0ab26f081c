/*
 * Renders title and value rows for course details, hiding an empty value and drawing the title
 * bold when the item asks for it.
 */
package com.xp.xyz.adapter5;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.order.CourseDetailInfo;

import org.jetbrains.annotations.NotNull;

public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailInfo, BaseViewHolder> {
    public CourseDetailAdapter() {
        super(R.layout.item_course_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseDetailInfo item) {
        // An empty or null value hides the value text while the row keeps its layout space.
        holder.setVisible(R.id.tv_value, !TextUtils.isEmpty(item.getValue()));

        TextView tvTitle = holder.getView(R.id.tv_title);
        // Both branches set the typeface so a recycled row does not keep bold text from an earlier
        // item.
        if (item.isBold()) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvTitle.setTypeface(Typeface.DEFAULT);
        }

        tvTitle.setText(item.getTitle());
        holder.setText(R.id.tv_value, item.getValue());
    }
}
