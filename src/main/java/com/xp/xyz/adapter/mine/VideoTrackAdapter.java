package com.xp.xyz.adapter.mine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.bean.mine.StudyTrackBean;

import java.util.List;

/**
 * Study track rows of watched videos: cover, file name and when it was studied (the row of a
 * cached video, without its progress and delete views).
 */
public class VideoTrackAdapter extends BaseQuickAdapter<StudyTrackBean, BaseViewHolder> {

    public VideoTrackAdapter(List<StudyTrackBean> data) {
        super(R.layout.item_current_cache_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTrackBean item) {
        helper.setGone(R.id.tv_process, true).setGone(R.id.tv_total, true).setGone(R.id.iv_delete, true)
                .setText(R.id.tv_title, item.getFileName())
                .setText(R.id.tv_time, getContext().getString(R.string.study_track_upload_time) + item.getCreateTime());
        ImageView cover = helper.getView(R.id.iv_img);
        Glide.with(getContext()).load(item.getVideoImg()).into(cover);
    }
}
