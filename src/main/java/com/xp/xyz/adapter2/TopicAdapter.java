/*
 * Binds numbered topic cells sized three to a row, each with a status icon chosen by the topic's
 * doState.
 */
package com.xp.xyz.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.Topic;

import org.jetbrains.annotations.NotNull;

public class TopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    public TopicAdapter() {
        super(R.layout.item_index_topic);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Topic question) {
        //设置宽度
        holder.itemView.getLayoutParams().width = (UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.topic_item_padding)) / 3;
        // The number shown is the adapter position plus one, so cells are numbered from 1 in list
        // order.
        holder.setText(R.id.index_item_index_topic_title, UiUtil.getString(R.string.text_index_topic_title,holder.getAdapterPosition()+1));
        // doState 0 means not yet answered, 1 means right and 2 means wrong; each value maps to
        // its own status drawable.
        switch (question.getDoState()) {
            //没有正确率
            case 0:
                holder.setImageResource(R.id.index_item_index_topic_status, R.drawable.svg_status_right_wrong_empty);
                break;
            //正确
            case 1:
                holder.setImageResource(R.id.index_item_index_topic_status, R.drawable.svg_status_right);
                break;
            //错误
            case 2:
                holder.setImageResource(R.id.index_item_index_topic_status, R.drawable.svg_status_wrong);
                break;

        }
    }
}
