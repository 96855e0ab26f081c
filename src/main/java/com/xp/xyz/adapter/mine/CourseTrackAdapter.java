package com.xp.xyz.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.bean.mine.StudyTrackBean;

import java.util.List;

/**
 * Study track rows of opened courseware: file name, when it was studied and a download button
 * (reported as a child click).
 */
public class CourseTrackAdapter extends BaseQuickAdapter<StudyTrackBean, BaseViewHolder> {

    public CourseTrackAdapter(List<StudyTrackBean> data) {
        super(R.layout.item_study_source, data);
        addChildClickViewIds(R.id.tv_download);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTrackBean item) {
        helper.setText(R.id.tv_title, item.getFileName())
                .setText(R.id.tv_time, getContext().getString(R.string.study_track_upload_time) + item.getCreateTime());
    }
}
