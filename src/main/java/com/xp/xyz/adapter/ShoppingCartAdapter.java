/*
 * Shows shopping cart entries with a cover image, a name, a price and a select icon whose taps go
 * to the item child click listener.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.ShoppingCarList;

import org.jetbrains.annotations.NotNull;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCarList, BaseViewHolder> {

    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
        addChildClickViewIds(R.id.mImgSelect);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShoppingCarList item) {
        // The icon follows the item's select flag on each bind; nothing in this adapter changes
        // that flag.
        helper.setImageResource(R.id.mImgSelect,item.isSelect()? R.mipmap.icons_tabbar_gouwuche:R.drawable.sign_duigou_hui);
        ImageUrls.loadImage(item.getImage()).into(helper.getView(R.id.mImgCover));
        helper.setText(R.id.mTVGoodsName,item.getName());
        // The money value fills the placeholder_HK format string.
        helper.setText(R.id.mTVMoney, UiUtil.getString(R.string.placeholder_HK,item.getMoney()));
    }
}
