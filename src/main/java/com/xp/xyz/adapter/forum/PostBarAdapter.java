package com.xp.xyz.adapter.forum;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.bean.forum.PostBarBean;

import java.util.List;

/**
 * Posts of the older screens: the author (name, or phone without one), time, text and likes. The
 * author's head, the like and the delete (shown on one's own posts) are tappable.
 */
public class PostBarAdapter extends BaseQuickAdapter<PostBarBean, BaseViewHolder> {

    public PostBarAdapter(List<PostBarBean> posts) {
        super(R.layout.item_post_bar_collect, posts);
        addChildClickViewIds(R.id.iv_head, R.id.tv_like, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostBarBean item) {
        holder.setText(R.id.tv_nick, TextUtils.isEmpty(item.getNickname()) ? item.getPhone() : item.getNickname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_like, item.getPraise());
        holder.setGone(R.id.tv_delete, item.getCanDelete() != 1);
        ImageView head = holder.getView(R.id.iv_head);
        Glide.with(head).load(item.getHeadImg()).into(head);
    }
}
