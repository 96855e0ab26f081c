/*
 * Binds SearchData into a compact row with icon, name, description and price, using the
 * search_simple layout and its own view ids.
 */
package com.xp.xyz.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.search.SearchData;

import org.jetbrains.annotations.NotNull;

public class SearchDataSimpleAdapter extends BaseQuickAdapter<SearchData, BaseViewHolder> {


    public SearchDataSimpleAdapter() {
        super(R.layout.layout_recycler_item_search_simple);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchData searchData) {
        ImageView ivIcon = helper.getView(R.id.iv_simple_icon);
        ImageUrls.loadImage(searchData.getImage()).into(ivIcon);
        helper.setText(R.id.tv_simple_name,searchData.getName());
        helper.setText(R.id.tv_simple_desc,searchData.getDescription());
        // Unlike SearchDataAdapter, the money value is shown exactly as returned, without the
        // price_with_symbol format.
        helper.setText(R.id.tv_simple_price,searchData.getMoney());
    }

}
