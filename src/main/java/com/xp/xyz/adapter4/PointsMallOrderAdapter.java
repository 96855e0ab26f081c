/*
 * Lists points-mall orders with load-more paging. Each row shows the product name, the creation
 * time formatted down to seconds, and the status exactly as the item supplies it.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.OrderPointsMall;

import org.jetbrains.annotations.NotNull;

public class PointsMallOrderAdapter extends BaseQuickAdapter<OrderPointsMall, BaseViewHolder> implements LoadMoreModule {
    public PointsMallOrderAdapter() {
        super(R.layout.item_points_order1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OrderPointsMall orderPointsMall) {
        baseViewHolder.setText(R.id.tv_name, orderPointsMall.getName());
        // create_time is in seconds (an int); the formatter takes milliseconds.
        baseViewHolder.setText(R.id.tvCreateTime, DateFormatUtil.getYearMonthDayHourMinutesSecondFormat(orderPointsMall.getCreate_time() * 1000L));
        // The status goes straight to setText with no mapping, unlike the translation-order
        // adapters, which switch on numeric codes.
        baseViewHolder.setText(R.id.tv_status, orderPointsMall.getStatus());
    }
}
