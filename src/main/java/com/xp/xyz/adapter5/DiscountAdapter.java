/*
 * Renders discount rows whose numeric type picks which of the right label, the switch and the
 * result text show and how the result reads, and forwards switch toggles to a registered listener
 * with the row's position. Types outside 1 to 4 only get their title and the switch listener.
 */
package com.xp.xyz.adapter5;

import android.text.Html;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DataFormatUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.order.DiscountData;

import org.jetbrains.annotations.NotNull;

public class DiscountAdapter extends BaseQuickAdapter<DiscountData, BaseViewHolder> {
    /**
     * Receives switch changes; while it is null, toggles are ignored.
     */
    private OnCheckedListener listener;

    public DiscountAdapter() {
        super(R.layout.item_discount);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DiscountData item) {
        holder.setText(R.id.tv_discount_title, item.getTitle());

        String value = item.getValue();
        switch (item.getType()) {
            // Type 1 shows the chosen text in red once one is set, otherwise a prompt built from
            // the value in grey.
            case 1:
                holder.setVisible(R.id.tv_rightLabel, true);
                holder.setGone(R.id.sc_switch, true);
                if (!TextUtils.isEmpty(item.getSelect())) {
                    holder.setText(R.id.tv_result, item.getSelect());
                    holder.setTextColorRes(R.id.tv_result, R.color.red_ff60);
                } else {
                    holder.setText(R.id.tv_result, UiUtil.getString(R.string.select_f, value));
                    holder.setTextColorRes(R.id.tv_result, R.color.grey_80);
                }
                break;

            case 2:
                holder.setGone(R.id.tv_rightLabel, true);
                // The value must parse as an integer; only values above 1000 show the order-amount
                // text and the switch, so "1500" shows the switch and "1000" hides it.
                if (Integer.parseInt(value) > 1000) {
                    holder.setText(R.id.tv_result, Html.fromHtml(UiUtil.getString(R.string.orderAmount)));
                    holder.setVisible(R.id.sc_switch, true);
                } else {
                    holder.setText(R.id.tv_result, UiUtil.getString(R.string.enough_f, value));
                    holder.setGone(R.id.sc_switch, true);
                    holder.setTextColorRes(R.id.tv_result, R.color.grey_80);
                }
                break;

            case 3:
                holder.setGone(R.id.tv_rightLabel, true);
                // The value must parse as a double or be empty, which shows 0. A "0" or empty
                // value leaves the switch shown but disabled.
                holder.setText(R.id.tv_result, DataFormatUtil.formatPrice(TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value)));
                holder.setVisible(R.id.sc_switch, true);
                if ("0".equals(value) || TextUtils.isEmpty(value)) {
                    holder.setEnabled(R.id.sc_switch, false);
                } else {
                    holder.setEnabled(R.id.sc_switch, true);
                }
                holder.setTextColorRes(R.id.tv_result, R.color.red_ff60);
                break;

            case 4:
                holder.setGone(R.id.sc_switch, true);
                // The value must parse as a double; it is shown as a price with a leading minus
                // sign.
                holder.setText(R.id.tv_result, "-" + DataFormatUtil.formatPrice(Double.parseDouble(value)));
                break;
        }
        SwitchCompat view = holder.getView(R.id.sc_switch);
        // Set on every bind so a recycled switch reports to the holder it now belongs to, not the
        // one it was first bound for.
        view.setOnCheckedChangeListener((handler, isChecked) -> onCheckedChanged(holder, handler, isChecked));
    }

    private void onCheckedChanged(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            // The position is read when the switch changes, not when the row was bound, so it
            // follows later inserts or removals.
            listener.onItemChecked(isChecked, holder.getAdapterPosition());
        }
    }

    public void setListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedListener {
        void onItemChecked(boolean isChecked, int position);
    }
}
