/*
 * Renders payment methods with logo, name and a check mark; selectPayment leaves exactly one
 * method marked, and getSelectedPayment reads it back.
 */
package com.xp.xyz.adapter5;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.order.Payment;

import org.jetbrains.annotations.NotNull;

public class PaymentAdapter extends BaseQuickAdapter<Payment, BaseViewHolder> {

    public PaymentAdapter() {
        super(R.layout.item_payment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Payment item) {
        holder.setImageResource(R.id.iv_icon, item.getLogo());
        holder.setText(R.id.tv_payment_name, item.getName());
        holder.setImageResource(R.id.iv_payment_selected, item.isSelect() ? R.mipmap.checked : R.drawable.ic_checkbox);
    }

    public Payment getSelectedPayment() {
        // Returns the first selected method, or null when none is selected.
        for (Payment payment : getData()) {
            if (payment.isSelect()) {
                return payment;
            }
        }
        return null;
    }

    public void selectPayment(int position) {
        // Out-of-range positions, including any position on an empty list, change nothing.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        for (Payment payment : getData()) {
            payment.setSelect(false);
        }
        getItem(position).setSelect(true);
        // A full refresh is used because the previously selected row can be anywhere in the list.
        notifyDataSetChanged();
    }
}
