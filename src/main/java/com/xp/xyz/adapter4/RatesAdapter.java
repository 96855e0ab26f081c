/*
 * Shows RatesBean entries in the item_rates layout, with each row setting only the real-name text.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.RatesBean;

import org.jetbrains.annotations.NotNull;

public class RatesAdapter extends BaseQuickAdapter<RatesBean, BaseViewHolder> {
    public RatesAdapter() {
        super(R.layout.item_rates);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RatesBean ratesBean) {
        holder.setText(R.id.tv_real_name, ratesBean.getRealName());
    }
}
