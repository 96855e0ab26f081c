/*
 * Lists friends with avatar, name, signature and a sex icon beside the name. Each row has one
 * action button styled by whether the adapter shows the following list. Taps on that button reach
 * the adapter's child click listener.
 */
package com.xp.xyz.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.Friends;

import org.jetbrains.annotations.NotNull;

public class FriendsAdapter extends BaseQuickAdapter<Friends, BaseViewHolder> implements LoadMoreModule {
    /**
     * Fixed at construction: true gives the cancel-follow background, color and label, and false
     * gives the follow ones.
     */
    private final boolean isFollowingList;

    public FriendsAdapter(boolean isFollowingList) {
        super(R.layout.item_friends_list);
        this.isFollowingList = isFollowingList;
        addChildClickViewIds(R.id.tv_mutual_attention);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Friends item) {
        holder.setBackgroundResource(R.id.tv_mutual_attention, isFollowingList ? R.drawable.bg_attention_cancel : R.drawable.bg_attention);
        holder.setTextColor(R.id.tv_mutual_attention, UiUtil.getColor(isFollowingList ? R.color.mainTextColor : R.color.colorPrimary));
        holder.setText(R.id.tv_mutual_attention, isFollowingList ? R.string.attention_cancel : R.string.attention_text);
        final boolean isCloseState = item.getIsClose() == 1;
        // isClose 1 replaces only the label; the background and text color set above stay. The
        // label is reset at the start of every bind, so a recycled row never keeps it by mistake.
        if (isCloseState) holder.setText(R.id.tv_mutual_attention, R.string.custom_session);
        ImageUrls.loadImage(item.getHeadImg()).placeholder(R.mipmap.ic_head).into((ImageView) holder.getView(R.id.iv_friend_head));
        holder.setText(R.id.tv_friend_name, item.getNickname());
        holder.setText(R.id.tv_friend_main, item.getSignature());
        // Sex 1 selects the male icon; any other value, including 0, selects the female icon.
        UiUtil.setTextViewDrawable((TextView) holder.getView(R.id.tv_friend_name), 2,
                UiUtil.getDrawable(item.getSex() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female));
    }
}
