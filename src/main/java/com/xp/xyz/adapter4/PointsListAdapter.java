/*
 * Lists points records with paging support, showing each record's type label, time and points
 * amount, with the amount colored by the record type.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.PointsList;

import org.jetbrains.annotations.NotNull;

public class PointsListAdapter extends BaseQuickAdapter<PointsList, BaseViewHolder> implements LoadMoreModule {

    public PointsListAdapter() {
        super(R.layout.item_points_list1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PointsList pointsList) {
        baseViewHolder.setText(R.id.tv_points_list_type, pointsList.getTypeChina());
        baseViewHolder.setText(R.id.tv_points_list_time, pointsList.getCreateTime());
        // String.valueOf makes setText receive text, so the number isn't taken as a string
        // resource id by the int overload.
        baseViewHolder.setText(R.id.tv_points_list_integral, String.valueOf(pointsList.getIntegral()));
        // Type 8 colors the amount blue and every other type red. Both cases set a color, so a
        // reused row never keeps the previous one.
        baseViewHolder.setTextColorRes(R.id.tv_points_list_integral, pointsList.getType() == 8 ? R.color.blue_btn_bg_color : R.color.red);
    }
}
