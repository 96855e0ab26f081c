package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.FastTranslateOrderData;

import org.jetbrains.annotations.NotNull;

/**
 * Lists fast-translate orders with paging.
 */
public class FastTranslateOrderAdapter extends BaseQuickAdapter<FastTranslateOrderData, BaseViewHolder> implements LoadMoreModule {

    public FastTranslateOrderAdapter() {
        super(R.layout.item_fast_translate_order_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FastTranslateOrderData item) {
        holder.setText(R.id.tv_order_content, item.getContent());
        // Status 0 (unpaid), 1 and 2 (paid, taken: in translation) have their own labels, and any
        // other value (3, translated) falls back to the generic label. Every row therefore gets a
        // status text.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_status, R.string.order_status_0_text);
                break;
            case 1:
            case 2:
                holder.setText(R.id.tv_status, R.string.order_status_1_text);
                break;
            default:
                holder.setText(R.id.tv_status, R.string.order_status_other_text);
                break;
        }
    }
}
