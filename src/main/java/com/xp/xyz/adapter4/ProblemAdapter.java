/*
 * Lists question entries, each row showing only its question text, and implements LoadMoreModule
 * so the list can page in more questions.
 */
package com.xp.xyz.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.xyz.R;
import com.xp.xyz.entity.mine.ProblemData;

import org.jetbrains.annotations.NotNull;

public class ProblemAdapter extends BaseQuickAdapter<ProblemData, BaseViewHolder> implements LoadMoreModule {

    public ProblemAdapter() {
        super(R.layout.item_problem1);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ProblemData problemData) {
        baseViewHolder.setText(R.id.tv_question, problemData.getQuestion());
    }
}
