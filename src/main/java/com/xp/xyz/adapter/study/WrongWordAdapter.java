/*
 * Binds wrong-book or collection entries to item_wrong_word rows showing only each entry's word or
 * sentence text.
 */
package com.xp.xyz.adapter.study;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.bean.review.CollectOrWrongBean;

import java.util.List;

/**
 * The words or sentences of the wrong-word book or the collection.
 */
public class WrongWordAdapter extends BaseQuickAdapter<CollectOrWrongBean, BaseViewHolder> {

    public WrongWordAdapter(List<CollectOrWrongBean> words) {
        super(R.layout.item_wrong_word, words);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectOrWrongBean item) {
        // Only the text is bound; tapping and other details are left to the screen holding the
        // adapter.
        holder.setText(R.id.tvWrongWord, item.getWord());
    }
}
