/*
 * Renders points-mall orders as rows with name, formatted creation time and status text.
 */
package com.xp.xyz.adapter5;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.OrderPointsMall;

import org.jetbrains.annotations.NotNull;

public class OrderPointsMallAdapter extends BaseQuickAdapter<OrderPointsMall, BaseViewHolder> {

    public OrderPointsMallAdapter() {
        super(R.layout.item_points_mall_order);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderPointsMall item) {
        holder.setText(R.id.tv_name, item.getName());
        // create_time is in seconds (an int); the formatter takes milliseconds
        holder.setText(R.id.tv_create_time, DateFormatUtil.getDefaultDateFormat(item.getCreate_time() * 1000L));
        holder.setText(R.id.tv_status, item.getStatus());
    }
}
