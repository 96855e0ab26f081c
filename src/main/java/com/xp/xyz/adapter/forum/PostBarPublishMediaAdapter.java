/*
 * Drives the media grid on the post-publishing screen. Rows are either a select tile (type 0) or a
 * picked local file (type 1), which shows a thumbnail and a play icon for videos. The host
 * performs swipes and moves through the ItemDragSwipeListener methods, which edit the data list
 * and notify the RecyclerView. Holding a media row for one second marks it selected and passes its
 * holder to the ViewHolderSelectListener. The delete icon's taps go through the library's
 * child-click ids.
 */
package com.xp.xyz.adapter.forum;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.PostBarPublishMedia;
import com.xp.xyz.listener.ViewHolderSelectListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 圈子发布内容图片适配器
 */
public class PostBarPublishMediaAdapter extends BaseMultiItemQuickAdapter<PostBarPublishMedia, BaseViewHolder>
    implements ItemDragSwipeListener {

    private final ViewHolderSelectListener listener;

    public PostBarPublishMediaAdapter(@Nullable List<PostBarPublishMedia> data, ViewHolderSelectListener listener) {
        super(data);
        this.listener = listener;

        // Registers one layout per Type, so every itemType declared in the enum has a view to
        // inflate.
        for (Type type : Type.values()) {
            addItemType(type.itemType, type.layoutRes);
        }
        addChildClickViewIds(R.id.iconDelMedia);
    }

    @Override
    public void onItemSwiped(int pos) {
        // Removes the item from the backing list before notifying, so the adapter's count already
        // matches when the RecyclerView updates.
        getData().remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public boolean onItemMoved(int fromPos, int toPos) {
        // Moves a copy of the item rather than the original. For example, moving 0 to 2 in [A, B,
        // C] removes A, giving [B, C], then inserts the copy at 2, giving [B, C, A].
        PostBarPublishMedia oldItem = getItem(fromPos);
        if (oldItem != null) {
            PostBarPublishMedia newItem = PostBarPublishMedia.copy(oldItem);
            getData().remove(fromPos);
            getData().add(toPos, newItem);
        }
        // The move is reported and true is returned even when no item was found at fromPos.
        notifyItemMoved(fromPos, toPos);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, PostBarPublishMedia item) {
        // Select tiles have nothing to bind. Only media rows get an image, a touch handler and a
        // play icon.
        if (item.getItemType() != Type.TYPE_MEDIA.itemType) {
            return;
        }

        LocalMedia localMedia = item.getPath();
        ImageView image = helper.getView(R.id.imgPublishMedia);
        ImageUrls.loadImage(localMedia.getRealPath()).into(image);
        // One task is created per bind. The touch listener captures it, so the same instance is
        // posted and later removed.
        Runnable task = () -> markSelected(helper);
        helper.itemView.setOnTouchListener((v, event) -> {
            int action = MotionEventCompat.getActionMasked(event);
            // A press clears any earlier selection and schedules the task 1000 ms later. Letting
            // go or cancelling first removes the task, so a short tap never selects the row.
            if (action == MotionEvent.ACTION_DOWN) {
                helper.itemView.setSelected(false);
                UiUtil.postDelayed(task, 1000L);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && !helper.itemView.isSelected()) {
                UiUtil.removeCallbacks(task);
            }
            // Returning false leaves the touch event unconsumed, so the row's other touch and
            // click handling still runs.
            return false;
        });
        // The play icon is shown only when the file's MIME type is a video type.
        helper.setVisible(R.id.iconPlay, PictureMimeType.isHasVideo(localMedia.getMimeType()));
    }

    private void markSelected(BaseViewHolder helper) {
        helper.itemView.setSelected(true);
        listener.onViewHolderSelected(helper);
    }

    /**
     * Pairs each item type number with the layout that renders it. The numbers must match what
     * PostBarPublishMedia items report from getItemType.
     */
    public enum Type {
        TYPE_MEDIA_SELECT(0, R.layout.item_post_publish_select_media),
        TYPE_MEDIA(1, R.layout.item_post_publish_media);

        int itemType;
        int layoutRes;

        Type(int itemType, @LayoutRes int layoutRes) {
            this.itemType = itemType;
            this.layoutRes = layoutRes;
        }
    }
}
