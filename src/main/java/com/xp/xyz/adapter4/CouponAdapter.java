/*
 * Lists coupons with a background chosen once per adapter from the coupon type, plus the coupon's
 * name, expiry text and amount. The amount string is parsed and reformatted without trailing
 * zeros.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.CouponItem;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;

public class CouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> implements LoadMoreModule {
    private final int couponType;
    /**
     * "0.##" keeps at most two decimals and drops trailing zeros: "20.00" shows as "20" and
     * "12.50" shows as "12.5".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.##");

    public CouponAdapter(int couponType) {
        super(R.layout.item_coupon_list);
        this.couponType = couponType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CouponItem item) {
        switch (couponType) {
            // Any type other than 2 and 3, including 1, uses the plain background. The default
            // label comes first, but Java still sends 2 and 3 to their own cases.
            default:
                holder.setImageResource(R.id.iv_source, R.mipmap.bg_coupon);
                break;
            case 2:
                holder.setImageResource(R.id.iv_source, R.mipmap.bg_coupon_3);
                break;
            case 3:
                holder.setImageResource(R.id.iv_source, R.mipmap.bg_coupon_2);
                break;
        }
        holder.setText(R.id.tv_coupon_title, item.getName());
        holder.setText(R.id.tv_coupon_validity, UiUtil.getString(R.string.coupon_validity, item.getEndTime()));
        // getMoney must hold a decimal number; a string that does not parse throws
        // NumberFormatException.
        holder.setText(R.id.tv_coupon_price, priceFormat.format(Double.parseDouble(item.getMoney())));
    }
}
