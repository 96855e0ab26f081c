/*
 * Binds purchased compilations to order rows, using the same item_my_order_class1 layout and view
 * ids as OrderCourseAdapter but reading CompilationData's order number, name, cover, description,
 * creation time and paid amount.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.CompilationData;

import org.jetbrains.annotations.NotNull;

public class CompilationOrderAdapter extends BaseQuickAdapter<CompilationData, BaseViewHolder> {
    public CompilationOrderAdapter() {
        super(R.layout.item_my_order_class1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CompilationData compilationData) {
        baseViewHolder.setText(R.id.tv_order_num, UiUtil.getString(R.string.order_num, compilationData.getOrder_sn()));
        baseViewHolder.setText(R.id.tv_class_name, compilationData.getName());
        ImageUrls.loadImage(compilationData.getImage())
                .into((ImageView) baseViewHolder.getView(R.id.iv_order_class_pic));
        baseViewHolder.setText(R.id.tv_class_describe, compilationData.getDescription());
        // The creation time is scaled by 1000L into milliseconds as a long and formatted down to
        // minutes, while OrderCourseAdapter shows its time value as given.
        baseViewHolder.setText(R.id.tv_creat_time, DateFormatUtil.getYearMonthDayHourMinutesFormat(compilationData.getCreate_time() * 1000L));
        // pay_money is passed as the argument of the order_money format string.
        baseViewHolder.setText(R.id.tv_money, UiUtil.getString(R.string.order_money, compilationData.getPay_money()));
    }
}
