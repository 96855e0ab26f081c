/*
 * Lists question entries as item_wrong_word_sentence rows showing each question's text; no child
 * clicks are registered, so only whole-row clicks reach a listener.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.QuestionListBean;

import java.util.List;

public class GeneralQuestionAdapter extends BaseQuickAdapter<QuestionListBean.ListBean, BaseViewHolder> {

    public GeneralQuestionAdapter(List<QuestionListBean.ListBean> list) {
        super(R.layout.item_wrong_word_sentence, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.ListBean item) {
        // Only the row at position 0 hides viewLine; every other row shows it.
        helper.setGone(R.id.viewLine, helper.getAdapterPosition() == 0);
        // An empty question leaves tv_content untouched, so a recycled row can keep an earlier
        // question.
        if (!StringUtil.isEmpty(item.getQuestion())) {
            helper.setText(R.id.tv_content, item.getQuestion());
        }
    }
}
