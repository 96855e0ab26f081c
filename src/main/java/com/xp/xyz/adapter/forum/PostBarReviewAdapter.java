/*
 * Binds top-level comments on a post. Each row shows the commenter, the time, a follow button, the
 * text, counts, and a nested list of replies when there are any. The nested list gets a fresh
 * ReviewReplyAdapter on each bind, which is handed the reply-name listener and item-click listener
 * stored here. Taps on the comment, like, follow, portrait and nickname views go through the
 * library's child-click ids.
 */
package com.xp.xyz.adapter.forum;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DataFormatUtil;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.forum.ReviewData;
import com.xp.xyz.entity.login.UserInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子评论列表适配器
 */
public class PostBarReviewAdapter extends BaseQuickAdapter<ReviewData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Both listeners are copied into each nested adapter at bind time. Setting them after a row is
     * bound affects only rows bound later.
     */
    private ReviewReplyAdapter.OnNameClickListener replyListener;
    private OnItemClickListener itemClickListener;

    public PostBarReviewAdapter() {
        super(R.layout.item_post_review);
        addChildClickViewIds(
            R.id.tvReviewComment, R.id.tvReviewLike, R.id.tvReviewFollow, R.id.imgReviewPortrait, R.id.tvReviewNickname
        );
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ReviewData item) {
        Logs.i("PostBarReviewAdapter", item.toString());

        ImageUrls.loadImage(item.getFromHeadImg()).placeholder(R.drawable.ic_default_portrait)
            .into(helper.getView(R.id.imgReviewPortrait));
        String nickname = item.getFromNickname();
        // With no nickname, the commenter's phone number is shown as it is stored.
        helper.setText(R.id.tvReviewNickname, TextUtils.isEmpty(nickname) ? item.getFromPhone() : nickname);
        helper.setText(R.id.tvReviewPublishTime, item.getCreateTime());

        // A value of 1 gives the selected style and the follow string. Any other value gets the
        // plain style and un_follow.
        int isFollow = item.getIsFocus();
        helper.setBackgroundResource(R.id.tvReviewFollow, isFollow == 1 ? R.drawable.text_btn_selected : R.drawable.text_btn);
        helper.setTextColor(R.id.tvReviewFollow, UiUtil.getColor(isFollow == 1 ? R.color.colorTextTertiary : R.color.colorTextLevelOne));
        helper.setText(R.id.tvReviewFollow, isFollow == 1 ? R.string.follow : R.string.un_follow);
        // The logged-in user from the local database is compared with the commenter. The user's
        // own comments hide the follow button.
        UserInfo info = DataBaseUtil.loadUserInfo();
        if (info != null && info.getUid() == item.getFromUid()) {
            helper.setVisible(R.id.tvReviewFollow, false);
        } else {
            // 复用的条目需要恢复关注按钮
            helper.setVisible(R.id.tvReviewFollow, true);
        }

        helper.setText(R.id.tvPostReviewContent, item.getContent());
        helper.setText(R.id.tvReviewLike, DataFormatUtil.formatTotal(0));
        helper.setText(R.id.tvReviewComment, DataFormatUtil.formatTotal(item.getComCount()));
        UiUtil.setTextViewDrawable(helper.getView(R.id.tvReviewLike), 0, UiUtil.getDrawable(R.drawable.ic_post_like));

        // A null or empty reply list hides the nested view with setGone. Otherwise a new layout
        // manager and adapter are attached each time, so a reused row never shows an earlier
        // comment's replies.
        if (item.getComList() != null && !item.getComList().isEmpty()) {
            helper.setVisible(R.id.subReviewList, true);
            RecyclerView rvReviewsTwo = helper.getView(R.id.subReviewList);
            rvReviewsTwo.setLayoutManager(new LinearLayoutManager(getContext()));
            ReviewReplyAdapter replyAdapter = new ReviewReplyAdapter();
            replyAdapter.setList(item.getComList());
            rvReviewsTwo.setAdapter(replyAdapter);
            replyAdapter.setReplyListener(replyListener);
            replyAdapter.setOnItemClickListener(itemClickListener);
        } else {
            helper.setGone(R.id.subReviewList, true);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setReplyListener(ReviewReplyAdapter.OnNameClickListener listener) {
        this.replyListener = listener;
    }
}
