/*
 * Binds collected-post rows in a BaseQuickAdapter list, where each MyCollectTieBean fills one
 * item_post_bar row. The row shows the avatar, name, time, text and category, the pinned and
 * delete markers, and the praise and comment counters. The bean's file list then picks the media
 * area. When the first file has type 1, every file goes into an image grid whose taps open
 * PhotoViewAct. When it has type 2, the first file is loaded into the row's VideoView with a fresh
 * controller, whose thumbnail comes from GetVideoFirstPageUtil. The constructor builds one
 * GetVideoFirstPageUtil that serves every bind.
 */
package com.xp.xyz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import xyz.doikki.videoplayer.player.VideoView;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.bean.MyCollectTieBean;
import com.xp.xyz.bean.SufFileBean;
import com.xp.xyz.ui.common.act.PhotoViewAct;
import com.xp.xyz.ui.common.util.GetVideoFirstPageUtil;

import org.jetbrains.annotations.NotNull;

import exo.ExoMediaPlayerFactory;

import java.util.ArrayList;
import java.util.List;

import videocontroller.StandardVideoController;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectTieBean, BaseViewHolder> {

    /**
     * Built once from the constructor's context and reused by every video row to fetch the
     * first-frame bitmap of a remote video.
     */
    private GetVideoFirstPageUtil getVideoFirstPageUtil;

    public MyCollectionAdapter(Context context, List<MyCollectTieBean> data) {
        super(R.layout.item_post_bar, data);

        getVideoFirstPageUtil = new GetVideoFirstPageUtil(context);
        // Taps on the praise counter, the avatar and the delete text go to the child-click
        // listener that the host sets on this adapter; nothing here handles them.
        addChildClickViewIds(R.id.tv_praise_num, R.id.iv_img, R.id.tv_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyCollectTieBean myCollectTieBean) {

        NoScrollRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        CardView cardView = holder.getView(R.id.cv_video);
        VideoView mVideoView = holder.getView(R.id.player);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        CircleImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_nick = holder.getView(R.id.tv_nick);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_classify_type = holder.getView(R.id.tv_classify_type);
        TextView tv_praise_num = holder.getView(R.id.tv_praise_num);
        TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
        TextView tv_to_top = holder.getView(R.id.tv_to_top);

        if (!StringUtil.isEmpty(myCollectTieBean.getHeadImg())) {
            GlideUtil.INSTANCE.loadImage(getContext(), myCollectTieBean.getHeadImg(), iv_img);
        } else {
            // Clearing the image keeps a recycled row from still showing the avatar of the post it
            // held before.
            iv_img.setImageDrawable(null);
        }
        if (!StringUtil.isEmpty(myCollectTieBean.getNickname())) {
            tv_nick.setText(myCollectTieBean.getNickname());
        } else {

            // With no nickname, the phone number is shown in its place.
            tv_nick.setText(myCollectTieBean.getPhone());
        }

        if (!StringUtil.isEmpty(myCollectTieBean.getCreateTime())) {
            tv_time.setText(myCollectTieBean.getCreateTime());
        }

        // A value of 1 shows the pinned marker and 0 hides it; any other value leaves the marker's
        // visibility as it was.
        if (myCollectTieBean.getIsTop()==1){
            tv_to_top.setVisibility(View.VISIBLE);
        }else if (myCollectTieBean.getIsTop()==0){
            tv_to_top.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(myCollectTieBean.getContent())) {
            tv_content.setText(myCollectTieBean.getContent());
        } else {
            // Content is reset to empty text rather than skipped, so a recycled row never keeps
            // the previous post's text.
            tv_content.setText("");
        }

        if (!StringUtil.isEmpty(myCollectTieBean.getName())) {
            tv_classify_type.setText(myCollectTieBean.getName());
        }
        if (myCollectTieBean.getCanDelete()==1){
            tv_delete.setVisibility(View.VISIBLE);
        }else if (myCollectTieBean.getCanDelete()==0){
            tv_delete.setVisibility(View.GONE);
        }

        // isPraise 1 picks tieba_icon_dianzan_nor and 0 picks icon_dianzan_nor, each drawn at the
        // left of the praise counter; this icon is the only sign of the praised state in the row.
        if (myCollectTieBean.getIsPraise() == 1) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.tieba_icon_dianzan_nor);
            tv_praise_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (myCollectTieBean.getIsPraise() == 0) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_dianzan_nor);
            tv_praise_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // Appending an empty string turns each count into a String before setText, so a count of
        // 12 shows as "12".
        tv_praise_num.setText(myCollectTieBean.getPraise() + "");
        tv_comment_num.setText(myCollectTieBean.getComments() + "");

        // Only the first file's type chooses the layout: type 1 shows the grid and hides the video
        // card, and type 2 does the reverse.
        if (myCollectTieBean.getFiles().size() != 0) {
            if (myCollectTieBean.getFiles().get(0).getType() == 1) {
                cardView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                initSufPictureRecyclerView(recyclerView, myCollectTieBean.getFiles());
            } else if (myCollectTieBean.getFiles().get(0).getType() == 2) {
                cardView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // A new controller is built on each bind and attached to this row's VideoView
                // before the URL and the ExoPlayer-backed factory are set; nothing here starts
                // playback.
                StandardVideoController controller = new StandardVideoController(getContext());
                controller.setTitle("");
                mVideoView.setVideoController(controller);
                mVideoView.setUrl(myCollectTieBean.getFiles().get(0).getFile());
                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create(getContext()));
                // The first frame of the same URL becomes the thumbnail once the util calls
                // finish. The callback holds this bind's controller, so the bitmap lands in that
                // controller's thumb view.
                getVideoFirstPageUtil.getNetVideoBitmap(myCollectTieBean.getFiles().get(0).getFile(), new GetVideoFirstPageUtil.FirstFrameCallback() {
                    @Override
                    public void finish(Bitmap bitmap) {
                        controller.getThumb().setImageBitmap(bitmap);
                    }
                });

            }
        }


    }


    /**
     * Lays out the post's files as a grid through LayoutManagerTool with size 3 and opens the
     * full-screen viewer on tap. Each bind makes a new SufPictureAdapter, so the grid always
     * matches the current bean.
     */
    private void initSufPictureRecyclerView(NoScrollRecyclerView recyclerView, List<SufFileBean> fileBeanList) {
//Recyclerview的适配器
        List<SufFileBean> arrayList = new ArrayList<>();
        arrayList.clear();
        // The adapter and the click handler below share this copy, not the bean's own list. It
        // holds every file, whatever that file's own type.
        arrayList.addAll(fileBeanList);


        int size = 3;//每列的个数
        // A negative top padding of 10 dp, converted to pixels, for the layout helper.
        float paddingTop = PixelsTools.dip2Px(getContext(), -10);//间距

        LayoutManagerTool mgr = new LayoutManagerTool
                .Builder(getContext(), recyclerView)
                .paddingTop(paddingTop)//手动设置边距
                .size(size)
                .build();
        // The grid layout manager is installed on recyclerView before the adapter is attached.
        mgr.gridLayoutMgr();

        SufPictureAdapter adapter = new SufPictureAdapter(arrayList);
        // Each tap rebuilds the URL list from all files and opens the viewer at the tapped index.
        // For example, with three images, tapping the second passes position 1 along with all
        // three URLs.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<String> imageUrls = new ArrayList<>();
            imageUrls.clear();
            for (SufFileBean bean : arrayList) {
                imageUrls.add(bean.getFile());
            }

            PhotoViewAct.actionStart(getContext(), imageUrls, position);

        });

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
