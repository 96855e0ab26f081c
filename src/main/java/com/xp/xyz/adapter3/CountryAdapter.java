/*
 * Lists countries by display name with their dialing code, which is shown after a leading plus
 * sign; for example, code 44 is shown as "+44". The list passed in is the initial row data.
 */
package com.xp.xyz.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.login.Country;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CountryAdapter extends BaseQuickAdapter<Country, BaseViewHolder> {
    public CountryAdapter(@NotNull List<Country> data) {
        super(R.layout.item_country_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Country item) {
        holder.setText(R.id.tv_country, item.getRealName());
        holder.setText(R.id.tv_code, "+" + item.getCode());
    }
}
