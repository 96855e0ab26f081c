/*
 * Binds second-level replies as one line of styled text: the sender's name, a reply separator, the
 * recipient's name, a colon and the reply content. Each name is a clickable span that reports its
 * user id and nickname to an OnNameClickListener. Clicks only reach those spans because the text
 * view gets a LinkMovementMethod. The listener is read when the click happens, so it can be set at
 * any time.
 */
package com.xp.xyz.adapter.forum;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.forum.ReviewDataLevelTwo;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子评论回复列表适配器
 */
public class ReviewReplyAdapter extends BaseQuickAdapter<ReviewDataLevelTwo, BaseViewHolder> {

    /**
     * Read inside the span click handlers at click time. When it is null, tapping a name does
     * nothing.
     */
    private OnNameClickListener replyListener;

    public ReviewReplyAdapter() {
        super(R.layout.item_post_review_reply);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ReviewDataLevelTwo item) {
        TextView tvReviewContent = helper.getView(R.id.tvReplyContent);

        SpannableString fromContent = new SpannableString(item.getFrom_nickname());
        // The clickable span covers the whole sender name and reports from_uid with from_nickname.
        fromContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                if (replyListener != null) {
                    replyListener.onNameClick(item.getFrom_uid(), item.getFrom_nickname());
                }
            }
            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                // Turns off the underline that clickable spans draw by default.
                ds.setUnderlineText(false);
            }
        }, 0, fromContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colour and bold are applied on top of the click span, so the name looks emphasised but
        // not like a link.
        fromContent.setSpan(new ForegroundColorSpan(UiUtil.getColor(R.color.colorTextLevelThree)),
            0, fromContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fromContent.setSpan(new TypefaceSpan("default-bold"),
            0, fromContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText replaces the old text before the appends, so a recycled row does not collect
        // earlier replies' text.
        tvReviewContent.setText(fromContent);
        tvReviewContent.append(" 回复 ");

        SpannableString toContent = new SpannableString(item.getTo_nickname());
        // Same styling as the sender name, but a tap reports to_uid and to_nickname.
        toContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                if (replyListener != null) {
                    replyListener.onNameClick(item.getTo_uid(), item.getTo_nickname());
                }
            }
            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, toContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toContent.setSpan(new ForegroundColorSpan(UiUtil.getColor(R.color.colorTextLevelThree)),
            0, toContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toContent.setSpan(new TypefaceSpan("default-bold"),
            0, toContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReviewContent.append(toContent);
        tvReviewContent.append(" : ");
        tvReviewContent.append(item.getContent());
        // Without this movement method, taps on the text would not reach the ClickableSpans.
        tvReviewContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Receives the user id and nickname of whichever name was tapped, sender or recipient.
     */
    public interface OnNameClickListener {
        void onNameClick(int uid, String nickname);
    }

    public void setReplyListener(OnNameClickListener replyListener) {
        this.replyListener = replyListener;
    }
}
