/*
 * Shows study-track videos in the item_current_cache_video row layout, used here for display only.
 * Each bind hides that layout's progress, total and delete views and shows the time view. It then
 * fills the thumbnail, the file name and an upload-time label. No child clicks are registered.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.StudyTrackBean;

import java.util.List;

/**
 * 学习资料Adapter
 */
public class StudyTrackVideoAdapter extends BaseQuickAdapter<StudyTrackBean.ListBean, BaseViewHolder> {

    public StudyTrackVideoAdapter(List<StudyTrackBean.ListBean> data) {
        super(R.layout.item_current_cache_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTrackBean.ListBean item) {
        CircleImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);

        // These visibilities are set on every bind because the layout is shared and rows are
        // recycled.
        helper.getView(R.id.tv_process).setVisibility(View.GONE);
        helper.getView(R.id.tv_total).setVisibility(View.GONE);
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        tvTime.setVisibility(View.VISIBLE);

        // The thumbnail load is gated on the file name, not on the image URL, so an entry with an
        // empty name requests no image.
        if (!StringUtil.isEmpty(item.getFileName())) {
            GlideUtil.INSTANCE.loadImage(getContext(), item.getVideoImg(), ivImg);
        }
        if (!StringUtil.isEmpty(item.getFileName())) {
            tvTitle.setText(item.getFileName());
        }
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            // The label is the upload-time string resource followed directly by the raw
            // createTime, with no separator added here.
            tvTime.setText(getContext().getString(R.string.study_track_upload_time) + item.getCreateTime());
        }
    }

}
