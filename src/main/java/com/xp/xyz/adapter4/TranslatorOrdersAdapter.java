/*
 * Lists orders for the translator, showing source category, target language and content, plus an
 * action area chosen by tabType. The view button is registered as a child click, so the host
 * handles its taps.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.translate.TranslatorOrdersList;

import org.jetbrains.annotations.NotNull;

public class TranslatorOrdersAdapter extends BaseQuickAdapter<TranslatorOrdersList, BaseViewHolder> implements LoadMoreModule {
    /**
     * Defaults to tab 1. setTabType only stores the value, so rows already bound keep their old
     * look until the adapter rebinds them.
     */
    private int tabType = 1;

    public TranslatorOrdersAdapter() {
        super(R.layout.item_translator_orders_list);
        addChildClickViewIds(R.id.tv_view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TranslatorOrdersList item) {
        holder.setText(R.id.tv_category_view, item.getForm_cate_id());
        holder.setText(R.id.tv_target_language, item.getTo_cate_id());
        holder.setText(R.id.tv_translate_content, item.getContent());
        // Tab 2 (orders taken, in translation) shows an accepted label in yellow, and tab 3
        // (translated) a finished label in red. Both hide the view button.
        switch (tabType) {
            case 1:
                // Tab 1 shows the view button and takes the status label out of layout. A tabType
                // outside 1 to 3 changes neither view, so a recycled row keeps its previous state.
                holder.setVisible(R.id.tv_view, true);
                holder.setGone(R.id.iv_check_view, true);
                break;
            case 2:
                holder.setGone(R.id.tv_view, true);
                holder.setVisible(R.id.iv_check_view, true);
                holder.setTextColorRes(R.id.iv_check_view, R.color.colorYellow);
                holder.setText(R.id.iv_check_view, R.string.order_is_accepted);
                break;
            case 3:
                holder.setGone(R.id.tv_view, true);
                holder.setVisible(R.id.iv_check_view, true);
                holder.setTextColorRes(R.id.iv_check_view, R.color.colorRed);
                holder.setText(R.id.iv_check_view, R.string.order_finished);
                break;
        }
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
