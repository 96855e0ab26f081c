/*
 * Binds each study-track courseware entry to an item_study_source row, showing its file name and
 * creation time, and registers the download view so child clicks reach the adapter's listener.
 */
package com.xp.xyz.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.StudyTrackBean;

import java.util.List;

/**
 * 学习资料Adapter
 */
public class StudyTrackCoursewareAdapter extends BaseQuickAdapter<StudyTrackBean.ListBean, BaseViewHolder> {

    public StudyTrackCoursewareAdapter(List<StudyTrackBean.ListBean> data) {
        super(R.layout.item_study_source, data);
        // Registering tv_download routes taps on it to the adapter's child-click listener, set by
        // the caller, instead of the row click.
        addChildClickViewIds(R.id.tv_download);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTrackBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        // An empty name or time skips setText, so that view keeps whatever text it already held.
        if (!StringUtil.isEmpty(item.getFileName())) {
            tvTitle.setText(item.getFileName());
        }
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            tvTime.setText(item.getCreateTime());
        }
    }

}
