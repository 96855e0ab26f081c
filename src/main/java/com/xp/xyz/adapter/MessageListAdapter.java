/*
 * Binds each message entry to an item_message_list row with an unread dot, the sender's head image
 * and nickname, a time and a comment line. It registers the head and comment views for child
 * clicks.
 */
package com.xp.xyz.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.AndroidUtils;
import com.xp.core.common.widget.imageview.CircleImageView;
import com.xp.xyz.R;
import com.xp.xyz.bean.TieMessageBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<TieMessageBean.ListBean, BaseViewHolder> {


    public MessageListAdapter(List<TieMessageBean.ListBean> data) {
        super(R.layout.item_message_list, data);
        this.addChildClickViewIds(R.id.iv_head, R.id.tv_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, TieMessageBean.ListBean item) {
        ImageView ivUnread = helper.getView(R.id.iv_unread);
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvComment = helper.getView(R.id.tv_comment);

        // is_read 1 hides the dot and 0 shows it; any other value leaves the visibility a recycled
        // holder had.
        if (item.getIs_read() == 1) {
            ivUnread.setVisibility(View.GONE);
        } else if (item.getIs_read() == 0) {
            ivUnread.setVisibility(View.VISIBLE);
        }
        GlideUtil.INSTANCE.loadImage(getContext(), item.getFromHeadImg(), ivHead);
        if (!StringUtil.isEmpty(item.getFromNickname())) {
            tvNick.setText(item.getFromNickname());
        }
        // The time string is shown as stored, with no date conversion.
        if (!StringUtil.isEmpty(item.getCreateTime())) {
            tvTime.setText(item.getCreateTime());
        }
        Spanned commentText = null;
        // isReply 0 picks the comment label and 1 the reply label, both wrapped in a blue font
        // tag; the content is appended after the tag, so Html.fromHtml parses it as HTML too.
        // Other values leave the text unchanged.
        if (item.getIsReply() == 0) {
            commentText = Html.fromHtml("<font color='#448DF0'>"+ AndroidUtils.INSTANCE.getString(R.string.tie_message_comment_show_tv)+ "</font>" + item.getContent());
        } else if (item.getIsReply() == 1) {
            commentText = Html.fromHtml("<font color='#448DF0'>"+ AndroidUtils.INSTANCE.getString(R.string.tie_message_reply_show_tv)+ "</font>" + item.getContent());
        }
        if (commentText != null){
            tvComment.setText(commentText);
        }
    }
}
