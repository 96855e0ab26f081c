/*
 * Lists translation orders the user placed, with order type, target language and one operation
 * button. The button's label and enabled state follow the order status. Taps on that button go to
 * the child click listener.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.SalesTranslateOrder;

import org.jetbrains.annotations.NotNull;

public class SalesTranslateOrderAdapter extends BaseQuickAdapter<SalesTranslateOrder, BaseViewHolder> implements LoadMoreModule {

    public SalesTranslateOrderAdapter() {
        super(R.layout.item_sales_translate_order_list);
        addChildClickViewIds(R.id.tv_operation_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SalesTranslateOrder item) {
        // Type 1 shows as a private order on red; any other type shows as a fast order on green.
        final boolean isPrivate = item.getType() == 1;
        holder.setText(R.id.tv_order_type_view, isPrivate ? R.string.private_translate : R.string.fast_translate);
        holder.setBackgroundResource(R.id.tv_order_type_view, isPrivate ? R.drawable.bg_1_solid_red : R.drawable.bg_1_solid_green);
        holder.setText(R.id.tv_target_language, item.getCate_id());
        // Status 0 enables the button as cancel, while 1 and 2 set their labels and disable it.
        // Any other status leaves the text and enabled state from the holder's previous bind.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_operation_view, R.string.cancel_order);
                holder.setEnabled(R.id.tv_operation_view, true);
                break;
            case 1:
                holder.setText(R.id.tv_operation_view, R.string.order_is_accepted);
                holder.setEnabled(R.id.tv_operation_view, false);
                break;
            case 2:
                holder.setText(R.id.tv_operation_view, R.string.check_count);
                holder.setEnabled(R.id.tv_operation_view, false);
                break;
        }
    }
}
