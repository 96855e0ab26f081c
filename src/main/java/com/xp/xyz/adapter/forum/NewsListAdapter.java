/*
 * Binds article list rows in two layouts, picked by the item type: type 0 shows a large cover
 * image and type 1 has no cover. Every row shows a title, a description, a publish date, and like
 * and comment counts. Taps on the like and comment views go out through the adapter library's
 * child-click mechanism. The LoadMoreModule gives the list paged loading.
 */
package com.xp.xyz.adapter.forum;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DataFormatUtil;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.NewsListItem;

import org.jetbrains.annotations.NotNull;

/**
 * 文章列表适配器
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListItem, BaseViewHolder> implements LoadMoreModule {

    public NewsListAdapter() {
        // Type 0 uses the cover layout and type 1 the compact one. An item with any other type has
        // no registered layout.
        addItemType(0, R.layout.item_news);
        addItemType(1, R.layout.item_news_no_big_cover);
        addChildClickViewIds(R.id.tvTxtLike, R.id.tvTxtComment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsListItem item) {
        // Only the type 0 layout has imgCover, so the cover is loaded only for that type.
        if (item.getItemType() == 0) {
            ImageView ivBigCover = helper.getView(R.id.imgCover);
            ImageUrls.loadImage(item.getCover_image()).into(ivBigCover);
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDescribe());
        // create_time holds seconds and the formatter takes milliseconds. For example, 1000
        // becomes 1,000,000.
        helper.setText(R.id.tvPublishDate, DateFormatUtil.getYearMonthDayLine(item.getCreate_time() * 1000L));
        TextView tvTxtLike = helper.getView(R.id.tvTxtLike);
        TextView tvTxtComment = helper.getView(R.id.tvTxtComment);
        tvTxtLike.setText(DataFormatUtil.formatTotal(item.getPraise()));
        tvTxtComment.setText(DataFormatUtil.formatTotal(item.getComments()));
        // The drawable is reset on every bind, so a recycled row does not keep the previous item's
        // liked icon. Only isPraise == 1 counts as liked.
        UiUtil.setTextViewDrawable(tvTxtLike, 0, UiUtil.getDrawable(
            item.getIsPraise() == 1 ? R.drawable.ic_post_liked : R.drawable.ic_post_like));
    }
}
