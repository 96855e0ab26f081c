/*
 * Binds a user's posts on a personal homepage from PersonalHomepageBean.ListBean into the same
 * item_post_bar rows that MyCollectionAdapter uses. Text fields are written only when non-empty,
 * and the pinned marker, delete marker and praise icon follow 0/1 flags. The file list drives
 * either an image grid that opens PhotoViewAct on tap or a VideoView whose thumbnail comes from
 * GetVideoFirstPageUtil. One util instance, built in the constructor, serves all binds.
 */
package com.xp.xyz.adapter;

import android.content.Context;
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
import com.xp.xyz.bean.PersonalHomepageBean;
import com.xp.xyz.bean.SufFileBean;
import com.xp.xyz.ui.common.act.PhotoViewAct;
import com.xp.xyz.ui.common.util.GetVideoFirstPageUtil;

import org.jetbrains.annotations.NotNull;

import exo.ExoMediaPlayerFactory;

import java.util.ArrayList;
import java.util.List;

import videocontroller.StandardVideoController;

public class PersonalHomepageAdapter extends BaseQuickAdapter<PersonalHomepageBean.ListBean, BaseViewHolder> {

    /**
     * Built once from the constructor's context and shared by every video row for first-frame
     * fetching.
     */
    private GetVideoFirstPageUtil getVideoFirstPageUtil;

    public PersonalHomepageAdapter(Context context, List<PersonalHomepageBean.ListBean> data) {
        super(R.layout.item_post_bar, data);

        getVideoFirstPageUtil = new GetVideoFirstPageUtil(context);
        // Taps on the praise counter, the avatar and the delete text are forwarded to the host's
        // child-click listener.
        addChildClickViewIds(R.id.tv_praise_num, R.id.iv_img,R.id.tv_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PersonalHomepageBean.ListBean myBarTieBean) {
        NoScrollRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        CardView cardView = holder.getView(R.id.cv_video);
        VideoView mVideoView = holder.getView(R.id.player);
        holder.getView(R.id.view_top);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        CircleImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_nick = holder.getView(R.id.tv_nick);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_classify_type = holder.getView(R.id.tv_classify_type);
        TextView tv_praise_num = holder.getView(R.id.tv_praise_num);
        TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
        TextView tv_to_top = holder.getView(R.id.tv_to_top);

        // Avatar, nickname, time, content and category are each written only when non-empty.
        // Unlike MyCollectionAdapter, there is no phone fallback and no clearing to empty.
        if (!StringUtil.isEmpty(myBarTieBean.getHeadImg())){
            GlideUtil.INSTANCE.loadImage(getContext(),myBarTieBean.getHeadImg(),iv_img);
        }
        if (!StringUtil.isEmpty(myBarTieBean.getNickname())){
            tv_nick.setText(myBarTieBean.getNickname());
        }
        if (!StringUtil.isEmpty(myBarTieBean.getCreateTime())){
            tv_time.setText(myBarTieBean.getCreateTime());
        }
        // A value of 1 shows the pinned marker and 0 hides it; other values leave it as it was.
        if (myBarTieBean.getIsTop()==1){
            tv_to_top.setVisibility(View.VISIBLE);
        }else if (myBarTieBean.getIsTop()==0){
            tv_to_top.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(myBarTieBean.getContent())){
            tv_content.setText(myBarTieBean.getContent());
        }
        if (!StringUtil.isEmpty(myBarTieBean.getName())){
            tv_classify_type.setText(myBarTieBean.getName());
        }
        // A value of 1 shows the delete text and 0 hides it; other values leave it as it was.
        if (myBarTieBean.getCanDelete()==1){
            tv_delete.setVisibility(View.VISIBLE);
        }else if (myBarTieBean.getCanDelete()==0){
            tv_delete.setVisibility(View.GONE);
        }
        tv_praise_num.setText(myBarTieBean.getPraise());
        tv_comment_num.setText(myBarTieBean.getComments());


        // isPraise 1 draws tieba_icon_dianzan_nor and 0 draws icon_dianzan_nor at the left of the
        // praise counter.
        if (myBarTieBean.getIsPraise() == 1) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.tieba_icon_dianzan_nor);
            tv_praise_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (myBarTieBean.getIsPraise() == 0) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_dianzan_nor);
            tv_praise_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }


        // Only the first file's type is checked: 1 means images and 2 means video. An empty list
        // hides both views.
        if (myBarTieBean.getFiles().size() != 0) {
            if (myBarTieBean.getFiles().get(0).getType() == 1) {
                cardView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                initSufPictureRecyclerView(recyclerView, myBarTieBean.getFiles());
            } else if (myBarTieBean.getFiles().get(0).getType() == 2) {
                cardView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // A new controller is attached on each bind, then the first file's URL and an
                // ExoPlayer-backed factory are set; nothing here starts playback.
                StandardVideoController controller = new StandardVideoController(getContext());
                controller.setTitle("");
                mVideoView.setVideoController(controller);
                mVideoView.setUrl(myBarTieBean.getFiles().get(0).getFile());
                mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create(getContext()));
                // The lambda holds this bind's controller and sets its thumbnail when the util
                // delivers the first-frame bitmap.
                getVideoFirstPageUtil.getNetVideoBitmap(myBarTieBean.getFiles().get(0).getFile(), bitmap -> controller.getThumb().setImageBitmap(bitmap));

            }
        } else {
            // With no files, both media views are hidden and the row shows text only.
            cardView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the grid with a copy of every file in the post, laid out by LayoutManagerTool with
     * size 3 and a top padding of -10 dp converted to pixels. Each bind creates a new
     * SufPictureAdapter.
     */
    private void initSufPictureRecyclerView(NoScrollRecyclerView recyclerView, List<SufFileBean> fileBeanList) {
//Recyclerview的适配器
        List<SufFileBean> arrayList = new ArrayList<>();
        arrayList.clear();
        // The copy, not the bean's own list, backs both the adapter and the click handler.
        arrayList.addAll(fileBeanList);


        int size = 3;//每列的个数
        float paddingTop = PixelsTools.dip2Px(getContext(), -10);//间距

        LayoutManagerTool mgr = new LayoutManagerTool
                .Builder(getContext(), recyclerView)
                .paddingTop(paddingTop)//手动设置边距
                .size(size)
                .build();
        // The grid layout manager is set on the view before the adapter is attached.
        mgr.gridLayoutMgr();

        SufPictureAdapter adapter = new SufPictureAdapter(arrayList);
        // Each tap rebuilds the URL list from every file and opens PhotoViewAct at the tapped
        // index. For example, tapping the third of four images passes position 2 along with four
        // URLs.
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
