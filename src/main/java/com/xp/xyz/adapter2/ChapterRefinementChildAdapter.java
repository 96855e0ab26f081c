/*
 * Binds a ChapterRefinementChild into a nested question row, showing its subject name and a
 * formatted question count.
 */
package com.xp.xyz.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.entity.learn.ChapterRefinementChild;

import org.jetbrains.annotations.NotNull;

public class ChapterRefinementChildAdapter extends BaseQuickAdapter<ChapterRefinementChild, BaseViewHolder> {


    public ChapterRefinementChildAdapter() {
        super(R.layout.layout_recycler_item_chapter_refinement_child);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChapterRefinementChild item) {
        helper.setText(R.id.tv_text,item.getSubject_name());
        // The count from getCount_questions is inserted into the question_count_text format
        // string.
        helper.setText(R.id.tv_count_questions, UiUtil.getString(R.string.question_count_text,item.getCount_questions()));
    }
}
