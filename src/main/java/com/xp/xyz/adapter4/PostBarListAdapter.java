/*
 * Renders forum posts with author, time, content, praise and comment counts, plus a media area
 * rebuilt on every bind from the post's files. Header views and counters are registered as child
 * clicks for the host, while taps on media go through OnMediaClickListener with the row position
 * and the tapped view's id. readOnly hides the delete control. bindMedia chooses among the image,
 * video, double and multiple layouts by file count and type.
 */
package com.xp.xyz.adapter4;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class PostBarListAdapter extends BaseQuickAdapter<PostBarList, BaseViewHolder> implements LoadMoreModule {
    /**
     * Fixed at construction; true makes tv_delete INVISIBLE, so it keeps its space but is not
     * shown.
     */
    private final boolean readOnly;
    /**
     * May be null; each media click handler checks it before calling.
     */
    private OnMediaClickListener clickListener;

    public PostBarListAdapter(boolean readOnly) {
        super(R.layout.item_post_bar_list);
        // Taps on these ids go to the base adapter's child click listener, not to
        // OnMediaClickListener.
        addChildClickViewIds(R.id.tv_praise_count, R.id.tv_message_count, R.id.tv_delete, R.id.iv_post_head, R.id.tv_post_name);
        this.readOnly = readOnly;
    }

    private void bindMedia(@NotNull BaseViewHolder holder, PostBarList item) {
        final List<PostBarMedia> medium = item.getFiles();
        final FrameLayout mediaFrameLayout = holder.getView(R.id.mediaContainer);
        // Drops the views left by the previous post bound to this holder; without it, recycled
        // rows would stack media.
        mediaFrameLayout.removeAllViews();
        if (medium == null || medium.isEmpty()) {
            mediaFrameLayout.setVisibility(View.GONE);
            // GONE takes the area out of layout, so a post without media leaves no gap.
            return;
        }
        mediaFrameLayout.setVisibility(View.VISIBLE);

        // 单个媒体
        if (medium.size() == 1) {
            // The type decides the layout: 1 is an image and 2 is a video. A single file of any
            // other type leaves the container visible but empty.
            final PostBarMedia media = medium.get(0);
            if (media.getType() == 1) { // 单张图片
                final View mediaView = UiUtil.inflate(getContext(), R.layout.layout_post_bar_media_image);
                mediaFrameLayout.addView(mediaView);
                // The single-image layout uses the first slot id, iv_image_main_1.
                final ImageView mediaImage = mediaView.findViewById(getMediaViewId(0));
                ImageUrls.loadImage(media.getFile()).into(mediaImage);
                mediaImage.setOnClickListener(v -> onSingleImageClick(holder, v));
            } else if (media.getType() == 2) { // 单个视频
                final View mediaView = UiUtil.inflate(getContext(), R.layout.layout_post_bar_media_video);
                mediaFrameLayout.addView(mediaView);
                final ImageView mediaImage = mediaView.findViewById(R.id.iv_video_cover);
                ImageUrls.loadImage(media.getFile()).into(mediaImage);
                mediaImage.setOnClickListener(v -> onVideoClick(holder, v));
            }
        } else { // 多张图片
            // Two files use the double layout and three or more use the multiple layout; five
            // files, for example, inflate the multiple layout and bind only the first three.
            final View mediaView = UiUtil.inflate(getContext(),
                    medium.size() == 2 ? R.layout.layout_post_bar_media_double_image : R.layout.layout_post_bar_media_multiple_image);
            mediaFrameLayout.addView(mediaView);
            // 最多显示 3 张图片
            for (int i = 0, size = Math.min(medium.size(), 3); i < size; i++) {
                final PostBarMedia media = medium.get(i);
                // Entries that are not images are skipped, so their slot gets no image loaded and
                // no click handler.
                if (media.getType() == 1) {
                    final ImageView imageView = mediaView.findViewById(getMediaViewId(i));
                    ImageUrls.loadImage(media.getFile()).into(imageView);
                    imageView.setOnClickListener(v -> onGridImageClick(holder, v));
                }
            }
        }
    }

    /**
     * Maps a slot index to an image view id: 1 and 2 give the second and third slots, and 0 or any
     * other index falls back to the first.
     */
    private int getMediaViewId(int position) {
        switch (position) {
            case 1:
                return R.id.iv_image_main_2;
            case 2:
                return R.id.iv_image_main_3;
            default:
                return R.id.iv_image_main_1;
        }
    }

    private void onSingleImageClick(BaseViewHolder holder, View view) {
        if (clickListener != null) {
            // The position is read at tap time rather than at bind, so it stays correct after rows
            // shift. The view id tells the host which slot, or the video cover, was tapped.
            clickListener.onMediaClick(holder.getAdapterPosition(), view.getId());
        }
    }

    private void onVideoClick(BaseViewHolder holder, View view) {
        if (clickListener != null) {
            clickListener.onMediaClick(holder.getAdapterPosition(), view.getId());
        }
    }

    private void onGridImageClick(BaseViewHolder holder, View view) {
        if (clickListener != null) {
            clickListener.onMediaClick(holder.getAdapterPosition(), view.getId());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PostBarList item) {
        // Logs every bound item's toString at info level, once per bind.
        Logs.i("PostBarListAdapter", item.toString());
        holder.setVisible(R.id.tv_delete, !readOnly);
        ImageUrls.loadImage(item.getHeadImg()).placeholder(R.mipmap.ic_head).into((ImageView) holder.getView(R.id.iv_post_head));
        String name = item.getNickname();
        String phone = item.getPhone();
        // The nickname wins over the phone. With neither, the name is set to an empty string so a
        // recycled row does not keep the previous author.
        if (!TextUtils.isEmpty(name)) {
            holder.setText(R.id.tv_post_name, name);
        } else if (!TextUtils.isEmpty(phone)) {
            holder.setText(R.id.tv_post_name, DataFormatUtil.formatMobile(phone));
        } else {
            holder.setText(R.id.tv_post_name, "");
        }
        holder.setText(R.id.tv_post_time, item.getCreateTime());
        holder.setText(R.id.tv_message, item.getContent());
        holder.setText(R.id.tv_praise_count, item.getPraise());
        // Only 1 counts as praised; any other value shows the plain praise icon.
        boolean isPraise = item.getIsPraise() == 1;
        UiUtil.setTextViewDrawable((TextView) holder.getView(R.id.tv_praise_count), 0,
                UiUtil.getDrawable(isPraise ? R.mipmap.ic_praised : R.mipmap.ic_praise));
        holder.setText(R.id.tv_message_count, item.getComments());
        bindMedia(holder, item);
    }

    public void setClickListener(OnMediaClickListener listener) {
        clickListener = listener;
    }

    public interface OnMediaClickListener {
        /**
         * mediaViewId is the id of the view that was clicked: iv_image_main_1, _2 or _3 for
         * images, or iv_video_cover for a video.
         */
        void onMediaClick(int position, int mediaViewId);
    }
}
