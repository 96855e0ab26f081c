/*
 * Renders title and value rows for discount details, colouring the value with the item's color
 * resource or, when that is -1, with the view's own original colors.
 */
package com.xp.xyz.adapter5;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.order.DiscountDetailData;

import android.content.res.ColorStateList;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public class DiscountDetailAdapter extends BaseQuickAdapter<DiscountDetailData, BaseViewHolder> {
    public DiscountDetailAdapter() {
        super(R.layout.item_discount_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DiscountDetailData item) {
        TextView valueView = holder.getView(R.id.tv_detail_value);
        // Saves the layout's original text colors once per view, keyed by the view id, before any
        // item overrides them.
        if (valueView.getTag(R.id.tv_detail_value) == null) {
            valueView.setTag(R.id.tv_detail_value, valueView.getTextColors());
        }
        if (item.getValueColor() != -1) {
            holder.setTextColorRes(R.id.tv_detail_value, item.getValueColor());
        } else {
            // Restores the saved colors so a recycled view does not keep a color set for an
            // earlier item.
            valueView.setTextColor((ColorStateList) valueView.getTag(R.id.tv_detail_value));
        }

        holder.setText(R.id.tv_detail_title, item.getTitle());
        holder.setText(R.id.tv_detail_value, item.getValue());
    }
}
