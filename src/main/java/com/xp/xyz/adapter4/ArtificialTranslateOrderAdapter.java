/*
 * Binds each human-translation order to one list row. The library inflates the constructor's
 * layout and calls convert for every shown item, which fills the category, a status label, the
 * order id and the booking time.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.ArtificialTranslateOrder;

import org.jetbrains.annotations.NotNull;

public class ArtificialTranslateOrderAdapter extends BaseQuickAdapter<ArtificialTranslateOrder, BaseViewHolder> {


    public ArtificialTranslateOrderAdapter() {
        super(R.layout.item_my_artificial_translate_order1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ArtificialTranslateOrder order) {
        baseViewHolder.setText(R.id.tv_artificial_translate_type, order.getCate_name());
        // Status codes don't map to the resource names in order: 0 shows order_status2, 1 shows
        // order_status1 and 2 shows order_status3. Any other value sets nothing, so the label
        // keeps the text the view already had.
        switch (order.getStatus()) {
            case 0:
                baseViewHolder.setText(R.id.tv_artificial_translate_status, R.string.order_status2);
                break;
            case 1:
                baseViewHolder.setText(R.id.tv_artificial_translate_status, R.string.order_status1);
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_artificial_translate_status, R.string.order_status3);
                break;
        }
        baseViewHolder.setText(R.id.tv_artificial_translate_order_num, UiUtil.getString(R.string.order_num, String.valueOf(order.getId())));
        // Multiplying by 1000L turns the seconds value into milliseconds as a long, so
        // 1,700,000,000 becomes 1,700,000,000,000 without overflowing int.
        baseViewHolder.setText(R.id.tv_artificial_translate_time, DateFormatUtil.getYearMonthDayHourMinutesDotFormat(order.getBooking_time() * 1000L));
    }
}
