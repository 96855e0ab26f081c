/*
 * Lists collected or wrong entries in item_wrong_word_sentence rows, setting only the word text
 * and the divider's visibility.
 */
package com.xp.xyz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.bean.CollectOrWrongBean;

import java.util.List;

public class WrongWordsAdapter extends BaseQuickAdapter<CollectOrWrongBean, BaseViewHolder> {

    public WrongWordsAdapter(List<CollectOrWrongBean> data) {
        super(R.layout.item_wrong_word_sentence, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectOrWrongBean item) {

        // Only row 0 hides the divider; every other row shows it.
        helper.setGone(R.id.viewLine, helper.getAdapterPosition() == 0);

        // The word is set as given, with no empty check.
        helper.setText(R.id.tv_content, item.getWord());
    }
}
