/*
 * Reuses the item_news_title layout to show each post's text content in the title view, one row
 * per post, with no other fields.
 */
package com.xp.xyz.adapter.forum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.PostBarList;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子内容适配器
 */
public class PostBarContentAdapter extends BaseQuickAdapter<PostBarList, BaseViewHolder> {

    public PostBarContentAdapter() {
        super(R.layout.item_news_title);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PostBarList item) {
        helper.setText(R.id.tvItemTitle, item.getContent());
    }
}
