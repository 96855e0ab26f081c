/*
 * Binds one commodity to a list row: the image, the name, stock and points, plus a deadline line
 * formatted from the end date. It implements LoadMoreModule, so the outer adapter can attach
 * paging to it.
 */
package com.xp.xyz.pointsmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.pointsmall.PointsMallCommodity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsListAdapter extends BaseQuickAdapter<PointsMallCommodity, BaseViewHolder> implements LoadMoreModule {

    public GoodsListAdapter(@NotNull List<PointsMallCommodity> data) {
        super(R.layout.item_pointsmall_goods_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PointsMallCommodity commodity) {
        ImageUrls.loadImage(commodity.getImage()).into(holder.getView(R.id.image));
        holder.setText(R.id.title, commodity.getName());
        long time = commodity.getEndDate();
        // The deadline view is visible only when the end-date value is greater than 100. The next
        // line still formats and sets the text, so a hidden row holds text built from that small
        // value.
        holder.setVisible(R.id.end_date, time > 100);
        holder.setText(R.id.end_date, UiUtil.getString(R.string.goods_deadline, DateFormatUtil.getYearMonthDay(time)));
        holder.setText(R.id.stock, UiUtil.getString(R.string.goods_stock, commodity.getStock()));
        holder.setText(R.id.points, UiUtil.getString(R.string.points_tip, commodity.getPoints()));
    }
}
