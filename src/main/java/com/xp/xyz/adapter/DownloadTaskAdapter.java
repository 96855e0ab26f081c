/*
 * Renders download records as tab rows, giving the selected tab the theme colour and the others
 * the default text colour.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.download.FileDownloadEntity;

import org.jetbrains.annotations.NotNull;

public class DownloadTaskAdapter extends BaseQuickAdapter<FileDownloadEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public DownloadTaskAdapter() {
        super(R.layout.item_download_tab);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FileDownloadEntity item) {
        helper.setText(R.id.mTVTabName, item.getFileName());
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColorRes(R.id.mTVTabName, R.color.colorTheme);
        } else {
            helper.setTextColorRes(R.id.mTVTabName, R.color.color_333333);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because both the old tab and the new tab must change colour.
        notifyDataSetChanged();
    }
}
