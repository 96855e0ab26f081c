/*
 * Lists fast-translation orders with load-more paging, showing the submitted content, a status
 * label, the order number, the creation time and the price. Statuses 1 and 2 share one label, and
 * the result view's maximum width follows the screen width.
 */
package com.xp.xyz.adapter4;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.FastTranslateOrderData;

import org.jetbrains.annotations.NotNull;

public class FastTranslateOrderAdapter2 extends BaseQuickAdapter<FastTranslateOrderData, BaseViewHolder> implements LoadMoreModule {


    public FastTranslateOrderAdapter2() {
        super(R.layout.item_my_fast_translate_order2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, FastTranslateOrderData fastTranslateOrderData) {
        baseViewHolder.setText(R.id.tv_translate_content, fastTranslateOrderData.getContent());
        TextView tvResult = baseViewHolder.getView(R.id.tv_translate_result);
        // Capping the width at the screen width minus 72dp makes a long result wrap inside the
        // row. For example, on a 1080-pixel screen where dp_72 is 216 pixels, the cap is 864.
        tvResult.setMaxWidth(UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.dp_72));
        // Status 0 is unpaid, 1 paid and 2 taken by a translator (in translation), 3 translated, as
        // the translator's screens and the result screen read them.
        switch (fastTranslateOrderData.getStatus()) {
            case 0:
                baseViewHolder.setText(R.id.tv_fast_translate_status, R.string.order_status_0_text);
                break;
            // Paid and in-translation orders get the same label. A status outside 0–3 falls to
            // default and leaves the label unchanged.
            case 1:
            case 2:
                baseViewHolder.setText(R.id.tv_fast_translate_status, R.string.order_status_1);
                break;
            case 3:
                baseViewHolder.setText(R.id.tv_fast_translate_status, R.string.order_status_2);
                break;
            default:
                break;
        }
        baseViewHolder.setText(R.id.tv_order_num2, UiUtil.getString(R.string.order_num, fastTranslateOrderData.getOrder_sn()));
        // The creation time is passed to setText directly, with no date formatting in this
        // adapter.
        baseViewHolder.setText(R.id.tv_creat_time2, fastTranslateOrderData.getCreate_time());
        // The price is the argument of the payment_money_value format string.
        baseViewHolder.setText(R.id.tv_money2, UiUtil.getString(R.string.payment_money_value, fastTranslateOrderData.getPrice()));
    }
}
