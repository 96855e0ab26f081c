/*
 * Binds one practice cell in a chapter's practice grid. The cell is sized to a fifth of the usable
 * screen width and shows the practice name and question count. A selected marker is first shown or
 * hidden by comparing the cell's position with selectedPosition. Progress stored for the chapter's
 * class then overrides that result whenever it exists.
 */
package com.xp.xyz.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.learn.ChapterProgress;
import com.xp.xyz.entity.learn.ChapterRefinementChild;

import org.jetbrains.annotations.NotNull;

public class ChapterPracticeAdapter extends BaseQuickAdapter<ChapterRefinementChild, BaseViewHolder> {

    private int selectedPosition = -1; //选中的位置

    public ChapterPracticeAdapter() {
        super(R.layout.item_new_chapter_practice);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ChapterRefinementChild chapterRefinementChild) {
        //设置宽度
        holder.itemView.getLayoutParams().width = (UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.px40))/5;

        holder.setGone(R.id.index_item_new_chapter_practice_selected,selectedPosition!=holder.getAdapterPosition());
        holder.setText(R.id.index_item_new_chapter_practice_name,chapterRefinementChild.getSubject_name());
        holder.setText(R.id.index_item_new_chapter_practice_count, UiUtil.getString(R.string.text_practice_count,chapterRefinementChild.getCount_questions()));

        //设置原来的选中状态
        ChapterProgress chapterProgress = DataBaseUtil.loadChapterProgress(chapterRefinementChild.getClass_id());
        // When progress is stored, the marker shows only on the child whose id equals the saved
        // chapter id, replacing the selectedPosition check above. When nothing is stored, that
        // check stands.
        if(chapterProgress != null){
            Logs.i(chapterProgress.toString());
            holder.setGone(R.id.index_item_new_chapter_practice_selected,chapterRefinementChild.getId()!=chapterProgress.getChapterId());
        }
    }
}
