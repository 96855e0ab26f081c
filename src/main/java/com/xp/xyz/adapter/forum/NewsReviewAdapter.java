/*
 * Binds article comment rows: the commenter's portrait, name, time and text, plus a follow button.
 * The button's background, text colour and label come from isFocus. It is hidden when the comment
 * belongs to the user whose info is stored in the local database. Taps on the follow button reach
 * the host through the library's child-click listener.
 */
package com.xp.xyz.adapter.forum;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.forum.NewsReviewListItem;
import com.xp.xyz.entity.login.UserInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 文章评论列表适配器
 */
public class NewsReviewAdapter extends BaseQuickAdapter<NewsReviewListItem, BaseViewHolder> implements LoadMoreModule {

    public NewsReviewAdapter() {
        super(R.layout.item_news_review);
        addChildClickViewIds(R.id.tvFollow);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsReviewListItem item) {
        ImageView imgPortrait = helper.getView(R.id.imgPortrait);
        // The default portrait shows while the image loads.
        ImageUrls.loadImage(item.getFromHeadImg())
            .placeholder(R.drawable.ic_default_portrait)
            .into(imgPortrait);
        String nickname = item.getFromNickname();
        // With no nickname, the commenter's numeric uid is shown as text instead. For example, uid
        // 42 with an empty nickname displays "42".
        helper.setText(R.id.tvNickname, TextUtils.isEmpty(nickname) ? "" + item.getFromUid() : nickname);
        helper.setText(R.id.tvPublishTime, item.getCreateTime());
        helper.setText(R.id.tvReviewContent, item.getContent());

        // Only the value 1 selects the highlighted style and the follow string. Every other value
        // gets the plain background and the un_follow string.
        int isFollow = item.getIsFocus();
        helper.setBackgroundResource(R.id.tvFollow, isFollow == 1 ? R.drawable.text_btn_selected : R.drawable.text_btn);
        helper.setTextColor(R.id.tvFollow, UiUtil.getColor(isFollow == 1 ? R.color.colorTextTertiary : R.color.colorTextLevelOne));
        helper.setText(R.id.tvFollow, isFollow == 1 ? R.string.follow : R.string.un_follow);

        // The stored user is read on every bind. If no user is stored, the button stays visible on
        // every row.
        UserInfo info = DataBaseUtil.loadUserInfo();
        if (info != null && info.getUid() == item.getFromUid()) {
            helper.setVisible(R.id.tvFollow, false);
        } else {
            // 复用的条目需要恢复关注按钮
            helper.setVisible(R.id.tvFollow, true);
        }
    }
}
