/*
 * Binds course orders into the same order-row layout CompilationOrderAdapter uses. It fills the
 * order number, class name, cover, description, creation time and money, and supports load-more
 * paging through LoadMoreModule.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.OrderCourse;

import org.jetbrains.annotations.NotNull;

public class OrderCourseAdapter extends BaseQuickAdapter<OrderCourse, BaseViewHolder> implements LoadMoreModule {


    public OrderCourseAdapter() {
        super(R.layout.item_my_order_class1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OrderCourse orderCourse) {
        baseViewHolder.setText(R.id.tv_order_num, UiUtil.getString(R.string.order_num, orderCourse.getOrder_sn()));
        baseViewHolder.setText(R.id.tv_class_name, orderCourse.getClass_name());
        ImageUrls.loadImage(orderCourse.getImage())
                .into((ImageView) baseViewHolder.getView(R.id.iv_order_class_pic));
        baseViewHolder.setText(R.id.tv_class_describe, orderCourse.getDescription());
        // The creation time is set as the value the item already holds, with no conversion here.
        baseViewHolder.setText(R.id.tv_creat_time, orderCourse.getCreateTime());
        // The amount is the argument of the order_money format string, the same format the
        // compilation orders use.
        baseViewHolder.setText(R.id.tv_money, UiUtil.getString(R.string.order_money, orderCourse.getMoney()));
    }
}
