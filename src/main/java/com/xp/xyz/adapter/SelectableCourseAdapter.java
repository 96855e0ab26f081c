/*
 * Lists course files as item_course rows in which the selected row gets the theme colour and a
 * sort-direction arrow. selectPosition both picks the row and decides the direction.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.CourseListData;

import org.jetbrains.annotations.NotNull;

public class SelectableCourseAdapter extends BaseQuickAdapter<CourseListData, BaseViewHolder> {

    private boolean sortAscending = true;
    /**
     * -1 means nothing is selected, so every title uses the default colour.
     */
    private int selectedPosition = -1;

    public SelectableCourseAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseListData item) {
        helper.setText(R.id.mTVName, item.getFileName());
        helper.setTextColorRes(R.id.mTVName, selectedPosition == helper.getAdapterPosition() ? R.color.colorTheme : R.color.color_333333);
        //排序
        helper.setGone(R.id.mImgSelectSort, selectedPosition != helper.getAdapterPosition());
        helper.setImageResource(R.id.mImgSelectSort, sortAscending ? R.mipmap.icon_sort_ascending : R.mipmap.icon_sort_descending);
    }

    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }

    public void selectPosition(int position) {
        // Choosing the same row again toggles the order, and moving to another row resets it to
        // ascending, e.g. 3 gives ascending, 3 again descending, then 1 ascending.
        if (selectedPosition == position) {
            sortAscending = !sortAscending;
        } else {
            sortAscending = true;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
