/*
 * Renders shopping-cart rows with goods name, price formatted through a string resource, and an
 * image loaded from the item's image source into the goods view.
 */
package com.xp.xyz.adapter5;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageLoader;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.ShoppingCarList;

import org.jetbrains.annotations.NotNull;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarList, BaseViewHolder> {

    public ShoppingCarAdapter() {
        super(R.layout.item_shopping_car);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShoppingCarList item) {
        holder.setText(R.id.tv_goods_name, item.getName());
        holder.setText(R.id.tv_price, UiUtil.getString(R.string.goods_price_f, item.getMoney()));
        // The image is loaded on each bind, so a recycled row gets the current item's picture.
        ImageLoader.loadImage(item.getImage()).into(holder.getView(R.id.iv_goods));
    }
}
