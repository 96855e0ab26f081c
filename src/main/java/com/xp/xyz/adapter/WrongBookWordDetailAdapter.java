/*
 * Shows the answer options of a wrong-word detail in the item_recite_words layout as read-only
 * rows. Each row gets a white background, a hidden check icon, an optional image, and meaning text
 * lettered A to D by the option's sorting value.
 */
package com.xp.xyz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.WrongWordDetailBean;

import java.util.List;

public class WrongBookWordDetailAdapter extends BaseQuickAdapter<WrongWordDetailBean.AnswersBean, BaseViewHolder> {

    public WrongBookWordDetailAdapter(List<WrongWordDetailBean.AnswersBean> data) {
        super(R.layout.item_recite_words, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongWordDetailBean.AnswersBean item) {

        LinearLayout llRoot = helper.getView(R.id.ll_root);
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvMeaning = helper.getView(R.id.tv_meaning);
        ImageView ivCheck = helper.getView(R.id.iv_check);

        // These are reset on every bind so a recycled row never keeps another background or a
        // visible check icon.
        llRoot.setBackgroundResource(R.color.white);
        ivCheck.setVisibility(View.GONE);

        if (!StringUtil.isEmpty(item.getImage())) {
            GlideUtil.INSTANCE.loadImage(getContext(), item.getImage(), ivImg);
        } else {
            // Clearing the drawable stops a recycled row from showing the previous option's image.
            ivImg.setImageDrawable(null);
        }
        // An empty answer, or a sorting outside 1–4, leaves the text empty.
        tvMeaning.setText("");
        if (!StringUtil.isEmpty(item.getAnswer())) {
            withPositionShowWordMeaning(item.getSorting(), item.getAnswer(), tvMeaning);
        }
    }

    /**
     * Maps sorting values 1 to 4 onto letters A to D: sorting 3 with answer "cat" gives "C、cat".
     * Any other value matches no case, so the text stays as convert cleared it.
     */
    private void withPositionShowWordMeaning(int sorting, String sortingContent, TextView tvMeaning) {
        switch (sorting) {
            case 1:
                tvMeaning.setText("A、" + sortingContent);
                break;
            case 2:
                tvMeaning.setText("B、" + sortingContent);
                break;
            case 3:
                tvMeaning.setText("C、" + sortingContent);
                break;
            case 4:
                tvMeaning.setText("D、" + sortingContent);
                break;
        }
    }
}
