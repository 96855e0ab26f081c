/*
 * Binds each comment record into a row of item_comment, with load-more paging from LoadMoreModule.
 * Each bind sets the comment text, an optional reply line, the avatar, the nickname and the
 * formatted time. Rows are recycled, so every view that one record may change is set again for the
 * next record.
 */
package com.xp.xyz.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.CommendData;

import org.jetbrains.annotations.NotNull;

public class CommentAdapter extends BaseQuickAdapter<CommendData, BaseViewHolder> implements LoadMoreModule {

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommendData item) {

        helper.setText(R.id.mTVComment,item.getFrom_content());
        String replyContext=item.getTo_content();
        if(!TextUtils.isEmpty(replyContext)){

            TextView textView=helper.getView(R.id.mTVReply);
            //回复前缀加粗和颜色
            SpannableString spannableString =new SpannableString( UiUtil.getString(R.string.reply_prefix));
            // Both spans run from 0 to the prefix length on their own SpannableString, so the
            // reply text appended after it keeps the view's default colour and weight.
            spannableString.setSpan(new ForegroundColorSpan(UiUtil.getColor(R.color.color_FF2652FF)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TypefaceSpan("default-bold"), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Clearing first matters because append adds to whatever a recycled row showed last;
            // append also keeps the prefix spans.
            textView.setText("");
            textView.append(spannableString);
            textView.append(replyContext);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Restores visibility in case this recycled row was hidden for an earlier record that
            // had no reply.
            helper.setVisible(R.id.mTVReply,true);
        }else {
            helper.setGone(R.id.mTVReply,true);
        }

        //头像
        ImageUrls.loadImage(item.getHead_img()).into( helper.getView(R.id.mImgHead));
        helper.setText(R.id.mTVNickName,item.getNickname());
        // The stored time is multiplied by 1000 in long arithmetic before formatting, e.g. 5
        // becomes 5000.
        helper.setText(R.id.mTVTime, DateFormatUtil.getYearMonthDayLine(item.getCreate_time() * 1000L));
    }
}
