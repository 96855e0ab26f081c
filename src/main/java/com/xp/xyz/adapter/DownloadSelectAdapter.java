/*
 * Lists download records as sortable item_course rows in which only the selected row shows a
 * sort-direction arrow.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.download.FileDownloadEntity;

import org.jetbrains.annotations.NotNull;

public class DownloadSelectAdapter extends BaseQuickAdapter<FileDownloadEntity, BaseViewHolder> {

    private boolean sortAscending = true;
    /**
     * -1 means no row is selected, so no arrow is shown.
     */
    private int selectedPosition = -1;

    public DownloadSelectAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FileDownloadEntity item) {
        helper.setText(R.id.mTVName, item.getFileName());
        //排序
        helper.setGone(R.id.mImgSelectSort, selectedPosition != helper.getAdapterPosition());
        helper.setImageResource(R.id.mImgSelectSort, sortAscending ? R.mipmap.icon_sort_ascending : R.mipmap.icon_sort_descending);
    }

    /**
     * Does not refresh; the new direction appears on the next bind.
     */
    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }

    public void selectPosition(int position) {
        // Choosing the same row again flips the direction, and a new row starts ascending, e.g. 2
        // gives ascending, 2 again descending, then 4 ascending.
        if (selectedPosition == position) {
            sortAscending = !sortAscending;
        } else {
            sortAscending = true;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
