/*
 * Binds answer choices for a question. The key is shown as is, and the value is transliterated
 * from Zawgyi to Unicode Burmese text. The key's background and text colour follow getAnswerState,
 * and a wrong answer shakes the row.
 */
package com.xp.xyz.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.myanmartools.TransliterateZ2U;
import com.xp.lib.baseutil.AnimationUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.AnswerValue;

import org.jetbrains.annotations.NotNull;

/**
 * 选项
 */
public class AnswerValueAdapter extends BaseQuickAdapter<AnswerValue, BaseViewHolder> {

    /**
     * A single transliterator is created per adapter and reused for every bind, so it isn't
     * rebuilt for each row.
     */
    private final TransliterateZ2U transliterator = new TransliterateZ2U("Zawgyi to Unicode");

    public AnswerValueAdapter() {

        super(R.layout.layout_recyclerview_answer);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AnswerValue item) {
        helper.setText(R.id.text_answer_key, item.getKey());
        // Only the value goes through the Zawgyi-to-Unicode conversion; the key text is left
        // unconverted.
        helper.setText(R.id.text_answer_value, transliterator.convert(item.getValue()));
        // 0: normal, 1: right, 2: wrong
        switch (item.getAnswerState()) {
            // There is no default case, so a state outside 0–2 leaves the key with whatever
            // styling the recycled view last had.
            case 0:
                helper.setBackgroundResource(R.id.text_answer_key, R.drawable.drawable_answer_key_bg_border);
                helper.setTextColorRes(R.id.text_answer_key, R.color.color_blue);
                break;
            case 1:
                helper.setBackgroundResource(R.id.text_answer_key, R.drawable.drawable_answer_key_bg_green);
                helper.setTextColorRes(R.id.text_answer_key, R.color.white);
                break;
            case 2:
                helper.setBackgroundResource(R.id.text_answer_key, R.drawable.drawable_answer_key_bg_red);
                helper.setTextColorRes(R.id.text_answer_key, R.color.white);
                // The shake runs on every bind in state 2, so rebinding the same wrong answer, for
                // example through notifyItemChanged, plays it again.
                AnimationUtil.sharkView(helper.itemView);
                break;
        }
    }
}
