/*
 * Renders saved receiving addresses with name, formatted phone, full address and a default label,
 * and reports taps on each row's modify icon as child clicks.
 */
package com.xp.xyz.adapter5;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DataFormatUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.order.ReceiptData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptData, BaseViewHolder> {

    public ReceiptAdapter(@NotNull List<ReceiptData> data) {
        super(R.layout.item_receipt, data);
        // Registers the modify icon so its taps go to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_modify);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ReceiptData item) {
        holder.setText(R.id.tv_receipt_name, item.getName());
        holder.setText(R.id.tv_phone, DataFormatUtil.formatMobile(item.getPhone()));
        // Country and address are joined with no separator between them.
        holder.setText(R.id.tv_address, item.getCountry() + item.getAddress());

        // Only the default address (status 2) shows the default label
        holder.setGone(R.id.tv_default, item.getStatus() != 2);
    }
}
