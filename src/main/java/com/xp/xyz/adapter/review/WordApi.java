package com.xp.xyz.adapter.review;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.bean.login.AnswersBean;

import java.util.List;

/**
 * The answer choices of a recited word or sentence: each its text, or its picture when it has one.
 * The right/wrong marks start hidden; the screen shows them when an answer is chosen.
 */
public class WordApi extends BaseQuickAdapter<AnswersBean, BaseViewHolder> {

    public WordApi(List<AnswersBean> answers) {
        super(R.layout.item_review_answer, answers);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswersBean item) {
        holder.setText(R.id.tvAnswer, item.getAnswer());
        ImageView image = holder.getView(R.id.ivAnswer);
        image.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(image).load(item.getImage()).into(image);
        }
        holder.setGone(R.id.iv_status, true);
        holder.setGone(R.id.viewLine, true);
        holder.setGone(R.id.select, true);
    }
}
