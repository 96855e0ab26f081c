/*
 * Lists translation entry options; each row shows the option's name and its description text as
 * given by the item, and no clicks are registered here.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.TranslateEnter;

import org.jetbrains.annotations.NotNull;

public class TranslateEnterAdapter extends BaseQuickAdapter<TranslateEnter, BaseViewHolder> {

    public TranslateEnterAdapter() {
        super(R.layout.item_translate_enter_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TranslateEnter item) {
        holder.setText(R.id.tv_enter_name, item.getName());
        holder.setText(R.id.tv_description, item.getDescription());
    }
}
