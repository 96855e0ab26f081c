/*
 * Binds each article to a one-line row that shows only its title, in the item_news_title layout.
 */
package com.xp.xyz.adapter.forum;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.NewsListItem;

import org.jetbrains.annotations.NotNull;

/**
 * 文章标题适配器
 */
public class NewsTitleAdapter extends BaseQuickAdapter<NewsListItem, BaseViewHolder> {

    public NewsTitleAdapter() {
        super(R.layout.item_news_title);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsListItem item) {
        helper.setText(R.id.tvItemTitle, item.getTitle());
    }
}
