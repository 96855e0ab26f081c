/*
 * Lists wallet history records with remark and amount. Each row is styled by whether its type text
 * equals the localized income string.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.WalletHistory;

import org.jetbrains.annotations.NotNull;

public class WalletHistoryAdapter extends BaseQuickAdapter<WalletHistory, BaseViewHolder> implements LoadMoreModule {

    public WalletHistoryAdapter() {
        super(R.layout.item_wallet_history_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WalletHistory item) {
        holder.setText(R.id.tv_remark, item.getRemark());
        // Calling equals on the resource string means a null type simply fails the match, and it
        // then gets the gold background and yellow amount. The comparison uses the income string
        // for the current locale.
        if (UiUtil.getString(R.string.income).equals(item.getType())) {
            holder.setBackgroundResource(R.id.ll_layout, R.drawable.bg_1_solid_gray_alpha);
            holder.setTextColorRes(R.id.tv_money, R.color.colorGray);
        } else {
            holder.setBackgroundResource(R.id.ll_layout, R.drawable.bg_1_solid_gold);
            holder.setTextColorRes(R.id.tv_money, R.color.colorYellow);
        }
        holder.setText(R.id.tv_money, item.getMoney());
    }
}
