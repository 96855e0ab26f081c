/*
 * Binds one commodity to a grid cell: the image, the name, and stock and points text built from
 * string resources. By implementing LoadMoreModule it gets the load-more footer support that
 * CommodityHomeAdapter configures on it.
 */
package com.xp.xyz.pointsmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.pointsmall.PointsMallCommodity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsGridAdapter extends BaseQuickAdapter<PointsMallCommodity, BaseViewHolder> implements LoadMoreModule {

    public GoodsGridAdapter(@NotNull List<PointsMallCommodity> data) {
        super(R.layout.item_pointsmall_goods_grid, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PointsMallCommodity commodity) {
        ImageUrls.loadImage(commodity.getImage()).into(holder.getView(R.id.image));
        holder.setText(R.id.title, commodity.getName());
        holder.setText(R.id.stock, UiUtil.getString(R.string.goods_stock, commodity.getStock()));
        holder.setText(R.id.points, UiUtil.getString(R.string.points_tip, commodity.getPoints()));
    }
}
