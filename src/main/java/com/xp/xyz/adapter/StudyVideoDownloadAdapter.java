/*
 * Lists a course's videos for playback and download. Each row shows a thumbnail, title, upload
 * time, a free-study tag and a play or pause icon, plus either a download-state icon or a
 * selection checkbox. currentSelectVideoIndex marks the highlighted row. convert reads it on full
 * binds, while selectPosition recolours titles on the attached holders and moves the index, so
 * both paths share that field. setCanSelect switches rows between download mode and multi-select
 * mode, and rows show the change only after they are rebound.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.CourseDetailBean;
import com.xp.xyz.ui.home.fgm.StudyVideoDownloadFgm;

import java.util.List;

public class StudyVideoDownloadAdapter extends BaseQuickAdapter<CourseDetailBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted video; convert compares it with each holder's position.
     */
    private int currentSelectVideoIndex;
    private int haveBuy;//是否购买 0 否 1是
    private boolean canSelect = false;//是否可以选中
    /**
     * Position highlighted by the previous selectPosition call, reset to black on the next call;
     * starts at 0.
     */
    private int lastPosition = 0;

    public StudyVideoDownloadAdapter(int currentSelectVideoIndex, int haveBuy, List<CourseDetailBean> data) {
        super(R.layout.item_study_video, data);
        this.currentSelectVideoIndex = currentSelectVideoIndex;
        this.haveBuy = haveBuy;
        addChildClickViewIds(R.id.iv_download, R.id.cbSelect);
    }

    /**
     * Only stores the flag; the caller must refresh the rows so convert swaps the checkbox and
     * download icon.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    // 局部刷新被选中变色的item
    public void selectPosition(int position) {
        // The RecyclerView is held weakly; if it is gone, the call does nothing and neither index
        // moves.
        RecyclerView recyclerView = getWeakRecyclerView().get();
        if (null != recyclerView) {
            // If position equals lastPosition, both lookups give the same holder and the later
            // red color wins.
            BaseViewHolder lastHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            BaseViewHolder oldHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(lastPosition);
            // Rows not laid out have no holder and get their colour from currentSelectVideoIndex
            // when convert next runs; that path uses redLightDefault and blackDefaultText rather
            // than redDarkDefault and black.
            if (oldHolder != null)
                oldHolder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.black));
            if (lastHolder != null)
                lastHolder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.redDarkDefault));
            lastPosition = position;
            // Keeping currentSelectVideoIndex in step makes a later full bind highlight the same
            // row.
            currentSelectVideoIndex = position;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean item) {
        ImageView ivDownload = helper.getView(R.id.iv_download);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvFreeStudy = helper.getView(R.id.tv_free_study);
        TextView tvTime = helper.getView(R.id.tv_time);
        CircleImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivPlay = helper.getView(R.id.iv_play);

        GlideUtil.INSTANCE.loadImage(getContext(), item.getVideoImg(), ivImg);

        // Only the selected row can show the pause icon, and only while its item reports playing;
        // every other row shows the play icon.
        if (helper.getAdapterPosition() == currentSelectVideoIndex) {
            ColorUtil.setTextColor(tvTitle, R.color.redLightDefault);
            if (item.isPlaying()) {
                ivPlay.setImageResource(R.drawable.stxq_viedio_icon_zanting_nor);
            } else {
                ivPlay.setImageResource(R.drawable.stxq_viedio_icon_bofang2_nor);
            }
        } else {
            ColorUtil.setTextColor(tvTitle, R.color.blackDefaultText);
            ivPlay.setImageResource(R.drawable.stxq_viedio_icon_bofang2_nor);
        }

        // The tag shows only for a free video in a course not bought: isFree 1 with haveBuy 0
        // shows it, and haveBuy 1 hides it. An isFree other than 0 or 1 leaves visibility
        // unchanged.
        if (item.getIsFree() == 1) {//1免费观看 0付费
            if (haveBuy == 0) {//未购买
                tvFreeStudy.setVisibility(View.VISIBLE);
            } else {
                tvFreeStudy.setVisibility(View.GONE);
            }
        } else if (item.getIsFree() == 0) {
            tvFreeStudy.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(item.getFileName())) {
            tvTitle.setText(item.getFileName());
        }
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            tvTime.setText(getContext().getString(R.string.study_track_upload_time) + item.getCreateTime());
        }

        // The download icon and the checkbox exclude each other: canSelect true shows the
        // checkbox, and false shows the icon.
        withStateShowImageView(item.getDownloadState(), ivDownload);
        CheckBox cb = helper.getView(R.id.cbSelect);
        // The checked state is read from the item on each bind, so selection is kept in the data,
        // not the view.
        cb.setChecked(item.isSelect());
        helper.setVisible(R.id.cbSelect, canSelect);
        helper.setVisible(R.id.iv_download, !canSelect);

    }

    /**
     * Maps the three download-state constants to icons; any other value leaves the image as it
     * was.
     */
    private void withStateShowImageView(int downLoadState, ImageView iv) {
        // 1已下载 2下载中 3未下载
        switch (downLoadState) {
            case StudyVideoDownloadFgm.DOWNLOAD_STATE_HAVE:
                iv.setImageResource(R.drawable.download_success);
                break;
            case StudyVideoDownloadFgm.DOWNLOAD_STATE_WAITING:
                iv.setImageResource(R.drawable.downloading);
                break;
            case StudyVideoDownloadFgm.DOWNLOAD_STATE_NO:
                iv.setImageResource(R.drawable.no_download);
                break;

        }
    }
}
