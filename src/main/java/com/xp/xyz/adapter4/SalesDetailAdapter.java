/*
 * Renders key-value detail rows whose value text is styled by item type. Types 0 and 1 get plain
 * 16sp blue text, and type 2 gets 12sp white text with side padding on a blue or yellow background
 * chosen by the translate type. Only type 1 rows show the icon, whose taps reach the child-click
 * listener.
 */
package com.xp.xyz.adapter4;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.SalesDetailItem;

import org.jetbrains.annotations.NotNull;

public class SalesDetailAdapter extends BaseQuickAdapter<SalesDetailItem, BaseViewHolder> {


    public SalesDetailAdapter() {
        super(R.layout.item_result_detail1);
        // Registering tv_icon makes the library forward its taps to the child-click listener that
        // the screen sets on this adapter.
        addChildClickViewIds(R.id.tv_icon);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SalesDetailItem salesDetailItem) {
        baseViewHolder.setText(R.id.tv_key, salesDetailItem.getKey());
        TextView tvValue = baseViewHolder.getView(R.id.tv_value);
        tvValue.setText(salesDetailItem.getValue());
        // The icon is hidden for every type except 1.
        baseViewHolder.setGone(R.id.tv_icon, salesDetailItem.getType() != 1);
        switch (salesDetailItem.getType()) {
            case 0:
            case 1:
                // Types 0 and 1 clear the padding and background explicitly, because a reused view
                // may still carry type 2 styling.
                tvValue.setPadding(0, 0, 0, 0);
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                tvValue.setBackground(null);
                tvValue.setTextColor(UiUtil.getColor(R.color.blue_btn_bg_color));
                break;
            case 2:
                tvValue.setTextColor(UiUtil.getColor(R.color.white));
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvValue.setPadding(UiUtil.getDimens(R.dimen.dp_15), 0, UiUtil.getDimens(R.dimen.dp_15), 0);
                // A translate type of 1 picks the blue drawable, and any other value picks yellow.
                if (salesDetailItem.getTranslateType() == 1) {
                    tvValue.setBackground(UiUtil.getDrawable(R.drawable.bg_blue_btn2));
                } else {
                    tvValue.setBackground(UiUtil.getDrawable(R.drawable.bg_yellow_btn2));
                }
                break;
            // Other types change no styling, so the value keeps whatever styling the view already
            // had.
            default:
                break;
        }
    }
}
