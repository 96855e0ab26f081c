/*
 * Binds each course evaluation into an item_evaluate row with its text, avatar, nickname, time and
 * star rating, and pages through LoadMoreModule.
 */
package com.xp.xyz.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.course.EvaluationData;

import org.jetbrains.annotations.NotNull;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationData, BaseViewHolder> implements LoadMoreModule {

    public EvaluationAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, EvaluationData item) {

        helper.setText(R.id.mTVContent,item.getContent());
        //头像
        ImageUrls.loadImage(item.getHead_img()).into(helper.getView(R.id.mImgEvaluateHead));
        helper.setText(R.id.mTVEvaluateNickName,item.getNickname());
        // The time is shown exactly as the record holds it, with no formatting here.
        helper.setText(R.id.mTVEvaluateTime,item.getCreate_time());
        RatingBar bar=helper.getView(R.id.mRating);
        // Disabling the bar makes it display-only, so a tap cannot change the rating shown.
        bar.setEnabled(false);
        bar.setRating(item.getStar());
    }
}
