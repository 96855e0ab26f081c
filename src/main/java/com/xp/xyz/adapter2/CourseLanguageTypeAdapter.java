/*
 * Binds a list of course language types in which one row is highlighted white. Bind-time painting
 * and setSelectedPosition share selectedPosition. The method repaints the visible rows at once and
 * stores the index, and rows bound later read the stored index in convert.
 */
package com.xp.xyz.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.CourseLanguageType;

import org.jetbrains.annotations.NotNull;

public class CourseLanguageTypeAdapter extends BaseQuickAdapter<CourseLanguageType, BaseViewHolder> {

    private int selectedPosition = -1; //选择的项

    public CourseLanguageTypeAdapter() {
        super(R.layout.item_course_language_type);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseLanguageType courseLanguageType) {
        holder.setText(R.id.index_item_course_type, courseLanguageType.getName());
        // At bind time the selected row (position 0 while nothing is selected) is painted white
        // and other rows are cleared. Later selection changes are painted
        // directly on live views by setSelectedPosition.
        int position = holder.getAdapterPosition();
        if (position == selectedPosition || (selectedPosition == -1 && position == 0))
            holder.setBackgroundColor(R.id.index_item_course_type, UiUtil.getColor(R.color.white));
        else
            holder.setBackgroundColor(R.id.index_item_course_type, UiUtil.getColor(android.R.color.transparent));
    }

    //设置选中的位置
    public void setSelectedPosition(int position) {
        // The new row is painted white and the old one cleared only when the position changes.
        // getViewByPosition returns null for rows not currently shown, and those rows take the
        // right colour when they are next bound.
        if (position != selectedPosition) {
            View selected = getViewByPosition(position, R.id.index_item_course_type);
            View lastSelected = getViewByPosition(selectedPosition, R.id.index_item_course_type);
            if (selected != null)
                selected.setBackgroundColor(UiUtil.getColor(R.color.white));
            if (lastSelected != null)
                lastSelected.setBackgroundColor(UiUtil.getColor(android.R.color.transparent));
        }
        // Stored even when unchanged, because later binds read it.
        selectedPosition = position;
    }
}
