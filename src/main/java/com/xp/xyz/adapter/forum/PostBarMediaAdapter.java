/*
 * Shows each media entry as an image loaded from its file path into imgMedia, one row per entry,
 * using the single-media layout.
 */
package com.xp.xyz.adapter.forum;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.PostBarMedia;

import org.jetbrains.annotations.NotNull;

/**
 * 文件列表适配器
 */
public class PostBarMediaAdapter extends BaseQuickAdapter<PostBarMedia, BaseViewHolder> {

    public PostBarMediaAdapter() {
        super(R.layout.item_post_media);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PostBarMedia item) {
        ImageView image = helper.getView(R.id.imgMedia);
        ImageUrls.loadImage(item.getFile()).into(image);
    }
}
