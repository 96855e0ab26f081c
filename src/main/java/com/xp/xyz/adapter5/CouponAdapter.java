/*
 * Renders coupon rows with amount, validity range, condition name and a checked or unchecked icon,
 * and tracks one chosen coupon whose select flag drives that icon.
 */
package com.xp.xyz.adapter5;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.CouponItem;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {
    /**
     * Position of the last coupon chosen through selectItem; it is 0 before any choice is made.
     */
    private int selectedPosition = 0;

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CouponItem item) {
        holder.setText(R.id.tv_coupon_amount, String.valueOf(item.getMoney()));
        holder.setText(R.id.tv_time, UiUtil.getString(R.string.coupon_time_f, item.getStartTime(), item.getEndTime()));
        holder.setText(R.id.tv_condition, item.getName());
        holder.setImageResource(R.id.iv_selected, item.isSelect() ? R.mipmap.coupon_checked : R.mipmap.coupon_uncheck);
    }

    /**
     * Choosing a new position moves the flag: with 0 chosen, selectItem(2) sets item 2, clears
     * item 0, redraws rows 2 and 0 and stores 2; calling selectItem(2) again toggles item 2 off.
     */
    public void selectItem(int position) {
        if (position != selectedPosition) {
            CouponItem selectedItem = getItem(position);
            if (selectedItem != null) {
                selectedItem.setSelect(true);
                getItem(selectedPosition).setSelect(false);
            }
            notifyItemChanged(position);
            notifyItemChanged(selectedPosition);
            selectedPosition = position;

        } else {
            CouponItem selectedItem = getItem(selectedPosition);
            selectedItem.setSelect(!selectedItem.isSelect());
            notifyItemChanged(selectedPosition);
        }
    }
}
