/*
 * Binds one Integer per row into tv_number. The Integer unboxes to int, which selects
 * BaseViewHolder's string-resource overload of setText.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

public class IntegerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public IntegerAdapter() {
        super(R.layout.item_country_code);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Integer integer) {
        holder.setText(R.id.tv_number, integer);
    }
}
