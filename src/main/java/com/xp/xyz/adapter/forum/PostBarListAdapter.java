/*
 * Binds post rows for a forum feed. Each row shows the author's portrait and name, the publish
 * time, a follow button, the text, like and comment counts, and a media area built per row by
 * renderMedia. Taps on the author, follow, like and comment views go through the library's
 * child-click ids. Taps on media images go instead to the adapter's own OnChildClickListener,
 * which gets the row position and the tapped view id.
 */
package com.xp.xyz.adapter.forum;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DataFormatUtil;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.PostBarList;
import com.xp.xyz.entity.forum.PostBarMedia;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子列表适配器
 */
public class PostBarListAdapter extends BaseQuickAdapter<PostBarList, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives media taps only. It is read when the tap happens, so it can be set or replaced
     * after rows are bound.
     */
    private OnChildClickListener listener;

    public PostBarListAdapter() {
        super(R.layout.item_post);
        addChildClickViewIds(
            R.id.tvPostLike, R.id.tvPostComment, R.id.tvPostFollow, R.id.imgPostPortrait, R.id.tvPostNickname);
    }

    /**
     * Rebuilds the media area from the item's file list on each bind. One file gets a single-image
     * or video-poster layout. Two files get the double grid, and three or more get the triple
     * grid.
     */
    private void renderMedia(@NotNull BaseViewHolder helper, PostBarList item) {
        List<PostBarMedia> files = item.getFiles();
        FrameLayout container = helper.getView(R.id.mediaContainer);
        // Clearing first is required because the view holder is reused. Without it, views from an
        // earlier post would pile up in the container.
        container.removeAllViews();
        if (files == null || files.isEmpty()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);

            if (files.size() == 1) {
                // 仅有一个媒体时
                PostBarMedia media = files.get(0);
                // Type 1 is shown as an image and type 2 as a video poster. A single file of any
                // other type leaves the container visible but empty.
                if (media.getType() == 1) {
                    View inflate = UiUtil.inflate(getContext(), R.layout.item_post_media);
                    container.addView(inflate);
                    ImageView image = inflate.findViewById(mediaViewId(0));
                    ImageUrls.loadImage(media.getFile()).into(image);
                    image.setOnClickListener(v -> onSingleImageClick(helper, v));
                } else if (media.getType() == 2) {
                    View inflate = UiUtil.inflate(getContext(), R.layout.item_post_media_video);
                    container.addView(inflate);
                    ImageView image = inflate.findViewById(R.id.imgPoster);
                    // The poster is loaded from the same file field that images use.
                    ImageUrls.loadImage(media.getFile()).into(image);
                    image.setOnClickListener(v -> onVideoClick(helper, v));
                }
            } else {
                // 多图网格视图，最多显示三张
                View inflate = UiUtil.inflate(getContext(), files.size() == 2
                    ? R.layout.item_post_media_grid_double : R.layout.item_post_media_grid_three);

                container.addView(inflate);

                // At most three files are shown. For example, five files use the triple grid, and
                // indexes 0, 1 and 2 fill imgMedia, imgMedia1 and imgMedia2. Files 3 and 4 are
                // skipped.
                for (int i = 0; i < Math.min(files.size(), 3); i++) {
                    PostBarMedia media = files.get(i);
                    // Only image entries are filled. A grid slot whose file has another type keeps
                    // whatever the inflated layout shows.
                    if (media.getType() == 1) {
                        final ImageView image = inflate.findViewById(mediaViewId(i));
                        ImageUrls.loadImage(media.getFile()).into(image);
                        image.setOnClickListener(v -> onGridImageClick(helper, v));
                    }
                }
            }
        }
    }

    /**
     * Turns a grid slot index into its ImageView id. Index 0 and any index outside 1 to 2 give
     * imgMedia.
     */
    private int mediaViewId(int index) {
        switch (index) {
            case 0:
            default: return R.id.imgMedia;
            case 1: return R.id.imgMedia1;
            case 2: return R.id.imgMedia2;
        }
    }

    private void onSingleImageClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            // Uses the holder's position at tap time rather than at bind time, so the position
            // stays right after the list shifts.
            listener.onChildClick(helper.getAdapterPosition(), v.getId());
        }
    }

    private void onVideoClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.onChildClick(helper.getAdapterPosition(), v.getId());
        }
    }

    private void onGridImageClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.onChildClick(helper.getAdapterPosition(), v.getId());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PostBarList item) {
        // Logs each item as it is bound.
        Logs.i("PostBarListAdapter", item.toString());

        ImageUrls.loadImage(item.getHeadImg())
            .placeholder(R.drawable.ic_default_portrait)
            .placeholder(R.drawable.ic_default_portrait)
            .into(helper.getView(R.id.imgPostPortrait));

        String nickname = item.getNickname();
        String phone = item.getPhone();
        // The nickname comes first, then the formatted phone number. If both are empty, this block
        // does not touch the name view.
        if (!TextUtils.isEmpty(nickname)) {
            helper.setText(R.id.tvPostNickname, nickname);
        } else if (!TextUtils.isEmpty(phone)) {
            helper.setText(R.id.tvPostNickname, DataFormatUtil.formatMobile(phone));
        }
        helper.setText(R.id.tvPostPublishTime, item.getCreateTime());

        // A value of 1 gives the selected style and the follow label. A value of 2 hides the
        // button entirely. Any other value shows the plain style with un_follow.
        int isFollow = item.getIsFocus();
        helper.setBackgroundResource(R.id.tvPostFollow, isFollow == 1 ? R.drawable.text_btn_selected : R.drawable.text_btn);
        helper.setTextColor(R.id.tvPostFollow, UiUtil.getColor(isFollow == 1 ? R.color.colorTextTertiary : R.color.colorTextLevelOne));
        helper.setText(R.id.tvPostFollow, isFollow == 1 ? R.string.follow : R.string.un_follow);
        helper.setVisible(R.id.tvPostFollow, isFollow != 2);
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvPostLike, item.getPraise());
        int isLike = item.getIsPraise();
        UiUtil.setTextViewDrawable(helper.getView(R.id.tvPostLike), 0, UiUtil.getDrawable(
            isLike == 1 ? R.drawable.ic_post_liked : R.drawable.ic_post_like));
        helper.setText(R.id.tvPostComment, item.getComments());

        // Media is rendered last, after all the text fields are set.
        renderMedia(helper, item);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the adapter position and the id of the media view that was tapped.
     */
    public interface OnChildClickListener {
        void onChildClick(int pos, int viewId);
    }
}
