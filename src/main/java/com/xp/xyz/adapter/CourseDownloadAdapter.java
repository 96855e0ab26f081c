/*
 * Lists downloadable course files as item_download_course rows whose status icon follows the
 * stored download record for each file id. The type given at construction decides whether the edit
 * button appears, and the edit and status buttons both report child clicks.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.course.CourseListData;
import com.xp.xyz.entity.download.FileDownloadEntity;

import org.jetbrains.annotations.NotNull;

public class CourseDownloadAdapter extends BaseQuickAdapter<CourseListData, BaseViewHolder> {

    private int type;

    public CourseDownloadAdapter(int type) {
        super(R.layout.item_download_course);
        this.type = type;
        addChildClickViewIds(R.id.mImgEdit, R.id.mImgDownloadStatus);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseListData item) {
        helper.setText(R.id.mTVDownloadTitle, item.getFileName());
        // The edit button is visible only when type is 3.
        helper.setGone(R.id.mImgEdit, type != 3);
        FileDownloadEntity fileDownloadEntity = DataBaseUtil.loadDownloadData(item.getFileId());
        if (fileDownloadEntity != null) {
            // States 0 and 1 each have their own icon, and every other stored state, -1 and 7
            // included, shows the progress icon.
            switch (fileDownloadEntity.getDownloadState()) {
                case 0:
                    helper.setImageResource(R.id.mImgDownloadStatus, R.mipmap.icon_course_detail_download_ready);
                    break;
                case 1:
                    helper.setImageResource(R.id.mImgDownloadStatus, R.mipmap.icon_course_detail_downloaded);
                    break;
                default:
                    helper.setImageResource(R.id.mImgDownloadStatus, R.mipmap.progress);
                    break;
            }
        } else {
            helper.setImageResource(R.id.mImgDownloadStatus, R.mipmap.icon_course_detail_download);
        }

    }
}
