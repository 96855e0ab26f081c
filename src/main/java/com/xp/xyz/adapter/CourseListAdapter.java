/*
 * Binds one chapter's files into item_course_detail rows and serves as the child list inside
 * CourseDetailAdapter. Mode decides which of the VIP icon, the free label and the download button
 * appear, the select flag sets the title colour, and the download icon is looked up on each bind.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CourseListData;
import com.xp.xyz.entity.download.FileDownloadEntity;

import org.jetbrains.annotations.NotNull;

public class CourseListAdapter extends BaseQuickAdapter<CourseListData, BaseViewHolder> {

    private int mode = 0;

    public CourseListAdapter() {
        super(R.layout.item_course_detail);
        addChildClickViewIds(R.id.mImgDownModel);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseListData item) {

        helper.setText(R.id.mTVItemTitle, item.getFileName());
        // In mode 0 a free item hides the VIP icon and a paid one shows it, and mode 1 hides it
        // for all. The free label shows only when isFree is 1 and mode is not 1.
        helper.setGone(R.id.mImgVip, item.getIsFree() == 1 && mode == 0 || mode == 1);
        /**
         * 免费且不处于编辑模式 显示模式 Free
         */
        helper.setGone(R.id.mFreeContent, item.getIsFree() == 0 || mode == 1);
        FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadData(item.getFileId());
        helper.setGone(R.id.mImgDownModel, mode != 1);
        helper.setTextColorRes(R.id.mTVItemTitle, item.isSelect() ? R.color.colorTheme : R.color.color_333333);
        // With no stored download record, the button shows the plain download icon.
        if (fileDownloadEntity != null) {
            // States -1, 7 and 0 show the ready icon, 1 the downloaded icon, 2 to 6 the progress
            // icon, and any other value the plain icon.
            switch (fileDownloadEntity.getDownloadState()) {
                case -1:
                case 7:
                case 0:
                    helper.setImageResource(R.id.mImgDownModel, R.mipmap.icon_course_detail_download_ready);
                    break;
                case 1:
                    helper.setImageResource(R.id.mImgDownModel, R.mipmap.icon_course_detail_downloaded);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    helper.setImageResource(R.id.mImgDownModel, R.mipmap.progress);
                    break;
                default:
                    helper.setImageResource(R.id.mImgDownModel, R.mipmap.icon_course_detail_download);
                    break;
            }
        } else {
            helper.setImageResource(R.id.mImgDownModel, R.mipmap.icon_course_detail_download);
        }
    }

    /**
     * CourseDetailAdapter sets this on each group bind before replacing the list, so the new rows
     * are drawn with it.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
