/*
 * Binds a collected-topic row with its name and count, adding half the collect_topic_margin above
 * the first row and below the last so the list is padded at both ends but not between rows.
 */
package com.xp.xyz.adapter2;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.CollectTopic;

import org.jetbrains.annotations.NotNull;

public class CollectTopicAdapter extends BaseQuickAdapter<CollectTopic,BaseViewHolder> {

    public CollectTopicAdapter() {
        super(R.layout.item_collect_topic);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CollectTopic collectTopic) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.index_item_collect_topic_relative).getLayoutParams();
        // Every branch sets both margins because rows are recycled, and a margin from an earlier
        // position would otherwise remain. A one-item list takes the first branch, so it gets only
        // the top half-margin.
        if (holder.getAdapterPosition() == 0) {
            params.topMargin = UiUtil.getDimens(R.dimen.collect_topic_margin) / 2;
            params.bottomMargin = 0;
        } else if (holder.getAdapterPosition() == getItemCount() - 1) {
            params.topMargin = 0;
            params.bottomMargin = UiUtil.getDimens(R.dimen.collect_topic_margin) / 2;
        } else {
            params.topMargin = 0;
            params.bottomMargin = 0;
        }
        holder.setText(R.id.index_item_collect_title,collectTopic.getSubject_name());
        holder.setText(R.id.index_item_collect_count,String.valueOf(collectTopic.getCount()));
    }
}
