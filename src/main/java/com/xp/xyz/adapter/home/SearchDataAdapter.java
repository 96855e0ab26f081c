/*
 * Binds SearchData results into a full result row: icon image, name, description, chapter text and
 * a price formatted with the currency symbol.
 */
package com.xp.xyz.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.search.SearchData;

import org.jetbrains.annotations.NotNull;

public class SearchDataAdapter extends BaseQuickAdapter<SearchData, BaseViewHolder> {


    public SearchDataAdapter() {
        super(R.layout.layout_recycler_item_search_result);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchData searchData) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The icon is loaded directly into the view with no clipping, unlike the course adapters.
        ImageUrls.loadImage(searchData.getImage()).into(ivIcon);
        helper.setText(R.id.tv_result_name,searchData.getName());
        helper.setText(R.id.tv_result_desc,searchData.getDescription());
        helper.setText(R.id.tv_result_chapter, searchData.getChapter());
        // The price uses the price_with_symbol format string, the same format the home course rows
        // use.
        helper.setText(R.id.tv_result_price, UiUtil.getString(R.string.price_with_symbol,searchData.getMoney()));
    }

}
