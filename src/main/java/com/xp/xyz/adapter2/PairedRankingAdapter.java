/*
 * Binds ranking entries in list order. The rank is shown as adapter position plus one, alongside
 * an avatar, name, signature and a formatted score. The top rows get larger yellow rank and score
 * text, while the rest use smaller blue and grey text.
 */
package com.xp.xyz.adapter2;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.image.ImageUrls;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.PairedRankingBean;

import org.jetbrains.annotations.NotNull;

public class PairedRankingAdapter extends BaseQuickAdapter<PairedRankingBean, BaseViewHolder> {
    public PairedRankingAdapter() {
        super(R.layout.layout_paired_ranking_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PairedRankingBean item) {
        TextView rankingValue = helper.getView(R.id.text_item_ranking);
        // Positions 0 through 3 take the highlight, which covers displayed ranks 1 to 4; for
        // example, position 3 shows rank 4 in yellow at 18sp. Both branches set every style, so
        // recycled rows never keep the other look.
        if (helper.getAdapterPosition() <= 3) {
            rankingValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            rankingValue.setTextColor(UiUtil.getColor(R.color.yellow));
            helper.setTextColorRes(R.id.text_paired_score, R.color.yellow);
        } else {
            rankingValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rankingValue.setTextColor(UiUtil.getColor(R.color.color_blue));
            helper.setTextColorRes(R.id.text_paired_score, R.color.dis_color_666666);
        }
        // The rank comes from the row's position, not from the item, so the list must already be
        // sorted.
        helper.setText(R.id.text_item_ranking, String.valueOf(helper.getAdapterPosition() + 1));
        ImageUrls.loadImage(item.getHead_img()).into((ImageView) helper.getView(R.id.img_user_avatar));
        helper.setText(R.id.text_user_name, item.getNickname());
        helper.setText(R.id.text_user_signature, item.getSignature());
        // getRecord is inserted into the paired_score format string.
        helper.setText(R.id.text_paired_score, UiUtil.getString(R.string.paired_score, item.getRecord()));
    }

}
