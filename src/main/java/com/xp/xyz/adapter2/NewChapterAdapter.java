/*
 * Binds chapter cards, each holding a nested five-column grid of ChapterPracticeAdapter cells and
 * two tabs. The tabs switch the grid between the word practice list (selectIndex 0) and the
 * question practice list (selectIndex 1). A full bind fills the grid and chooses the tab, while a
 * bind with a NewChapterData payload only swaps the grid contents and tab styling for that
 * payload's selectIndex. Grid clicks go through onPracticeClick to the PracticeSelectListener,
 * which receives the chosen cell and a copy of the current tab's list. editMode and each item's
 * isSelect drive the check box, and selectAll and setEditMode rebind every row.
 */
package com.xp.xyz.adapter2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.learn.ChapterRefinementChild;
import com.xp.xyz.entity.learn.NewChapterData;
import com.xp.xyz.entity.learn.QuestionsBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 新版章节Adapter
 */
public class NewChapterAdapter extends BaseQuickAdapter<NewChapterData, BaseViewHolder> {

    /**
     * Read in convert to show or hide each row's check box; changed only through setEditMode,
     * which rebinds all rows.
     */
    private boolean editMode = false; //是否为管理模式
    /**
     * Receives practice cell clicks; while it is null, clicks in the nested grids report nothing.
     */
    private PracticeSelectListener listener;

    //练习选中监听
    public interface PracticeSelectListener {
        /**
         * practiceList is a new list holding the entries of the tab active at the click, so adding
         * to or removing from it does not change the item's own list.
         */
        void onPracticeSelected(ChapterRefinementChild practice, ArrayList<ChapterRefinementChild> practiceList);
    }

    public NewChapterAdapter() {
        super(R.layout.item_new_chapter_level0);
        // Registers these child views so taps on them reach the base adapter's child click
        // listener; this adapter does not handle them itself.
        addChildClickViewIds(R.id.index_item_new_chapter_delete, R.id.index_item_new_chapter_check, R.id.index_item_new_chapter_document,
                R.id.index_item_new_chapter_correlation, R.id.index_item_new_chapter_close);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewChapterData item) {
        TextView questionTV = helper.getView(R.id.index_item_new_chapter_question);
        TextView interviewTV = helper.getView(R.id.index_item_new_chapter_interview);
        helper.setGone(R.id.index_item_new_chapter_check, !editMode); //非管理模式时隐藏选择框
        // The delete icon shows its filled form only when a chapter with this class id is stored
        // locally.
        if (DataBaseUtil.loadChapterById(item.getClass_id()) != null)
            helper.setImageResource(R.id.index_item_new_chapter_delete, R.drawable.svg_delete);
        else
            helper.setImageResource(R.id.index_item_new_chapter_delete, R.drawable.svg_delete_empty);
        helper.setImageResource(R.id.index_item_new_chapter_check, item.getIsSelect() ? R.drawable.svg_checked_one : R.drawable.svg_check_empty);
        helper.setText(R.id.index_item_new_chapter_title, item.getClass_name());
        helper.setText(R.id.index_item_new_chapter_hint, UiUtil.getString(R.string.text_practice_count, item.getCount()));

        RecyclerView recyclerView = helper.getView(R.id.index_item_new_chapter_normal_questions_rv);
        ChapterPracticeAdapter normalAdapter;
        // A recycled row already holds its grid adapter, so the grid is created and configured
        // only on the first bind of that view and is reused afterwards.
        if (recyclerView.getAdapter() == null) {
            normalAdapter = new ChapterPracticeAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(normalAdapter);
        } else
            normalAdapter = (ChapterPracticeAdapter) recyclerView.getAdapter();
        if (normalAdapter != null) {
            // Cleared first so that a row whose item has no practice does not keep the previous
            // item's cells.
            normalAdapter.setList(new ArrayList<>());
            if (item.getQuestions() != null) {
                List<ChapterRefinementChild> practiceList = item.getQuestions().getPractice();
                if (practiceList != null && !practiceList.isEmpty()) {
                    normalAdapter.setList(practiceList);
                    item.setSelectIndex(1);
                    questionTV.setTypeface(Typeface.DEFAULT);
                    interviewTV.setTypeface(Typeface.DEFAULT_BOLD);
                    helper.setVisible(R.id.index_item_new_chapter_line1, false);
                    helper.setVisible(R.id.index_item_new_chapter_line2, true);
                }
            }

            // Checked after the question list, so when both lists have entries the word list wins:
            // the grid shows it and selectIndex ends at 0.
            if (item.getQuestions_word() != null) {
                List<ChapterRefinementChild> practiceList = item.getQuestions_word().getPractice();
                if (practiceList != null && !practiceList.isEmpty()) {
                    normalAdapter.setList(practiceList);
                    item.setSelectIndex(0);
                    helper.setVisible(R.id.index_item_new_chapter_line1, true);
                    helper.setVisible(R.id.index_item_new_chapter_line2, false);
                    questionTV.setTypeface(Typeface.DEFAULT_BOLD);
                    interviewTV.setTypeface(Typeface.DEFAULT);
                }
            }

            // Replaced on every bind because the reused grid adapter must report clicks against
            // the item bound now, not the one bound earlier.
            normalAdapter.setOnItemClickListener((adapter, view, position) ->
                    onPracticeClick(item, adapter, view, position));
        }
        // Each tab button is hidden when its list is null or empty, so a chapter with only one
        // kind of practice shows only that tab.
        helper.setGone(R.id.index_item_new_chapter_document, item.getQuestions() == null
                || item.getQuestions().getPractice() == null || item.getQuestions().getPractice().isEmpty());
        helper.setGone(R.id.index_item_new_chapter_correlation, item.getQuestions_word() == null
                || item.getQuestions_word().getPractice() == null || item.getQuestions_word().getPractice().isEmpty());

        // Collapsed rows hide the hint, tabs and grid and show the expand label; expanded rows
        // show them with the close label.
        helper.setGone(R.id.index_item_new_chapter_hint, !item.getIsExpand());
        helper.setGone(R.id.index_item_new_chapter_question_layout, !item.getIsExpand());
        helper.setGone(R.id.index_item_new_chapter_normal_questions_rv, !item.getIsExpand());
        helper.setText(R.id.index_item_new_chapter_close, !item.getIsExpand() ? R.string.text_new_chapter_expand : R.string.text_new_chapter_close);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewChapterData item, @NotNull List<?> payloads) {
        // A null first payload is handed to the base class. Otherwise the payload is cast to
        // NewChapterData, and its selectIndex picks the tab to show.
        if (payloads.get(0) == null)
            super.convert(helper, item, payloads);
        else {
            TextView questionTV = helper.getView(R.id.index_item_new_chapter_question);
            TextView interviewTV = helper.getView(R.id.index_item_new_chapter_interview);
            NewChapterData newItem = (NewChapterData) payloads.get(0);
            RecyclerView recyclerView = helper.getView(R.id.index_item_new_chapter_normal_questions_rv);
            ChapterPracticeAdapter adapter = (ChapterPracticeAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                // The scale-in animation is set only around the list swap and is removed again
                // once the switch is done.
                adapter.setAdapterAnimation(new ScaleInAnimation());
                // Tab 0 is the word list and tab 1 the question list; any other selectIndex leaves
                // the grid and tab styling as they are.
                switch (newItem.getSelectIndex()) {
                    case 0:
                        QuestionsBean questionsBean = newItem.getQuestions_word();
                        if (questionsBean != null && questionsBean.getPractice() != null)
                            adapter.setList(questionsBean.getPractice());
                        else {
                            // A chosen tab with no list has its grid data cleared in place and
                            // redrawn, leaving an empty grid.
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        questionTV.setTypeface(Typeface.DEFAULT_BOLD);
                        interviewTV.setTypeface(Typeface.DEFAULT);
                        helper.setVisible(R.id.index_item_new_chapter_line1, true);
                        helper.setVisible(R.id.index_item_new_chapter_line2, false);
                        break;
                    case 1:
                        QuestionsBean bean = newItem.getQuestions();
                        if (bean != null && bean.getPractice() != null)
                            adapter.setList(bean.getPractice());
                        else {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        questionTV.setTypeface(Typeface.DEFAULT);
                        interviewTV.setTypeface(Typeface.DEFAULT_BOLD);
                        helper.setVisible(R.id.index_item_new_chapter_line1, false);
                        helper.setVisible(R.id.index_item_new_chapter_line2, true);
                        break;
                }
                adapter.setAdapterAnimation(null);
            }
        }
    }

    /**
     * The list handed to the listener is chosen by the item's current selectIndex, matching what
     * the grid shows, and the clicked cell is read from the grid adapter at the given position. If
     * that tab's list is null, nothing is reported.
     */
    private void onPracticeClick(NewChapterData data, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            if (data.getSelectIndex() == 0) {
                QuestionsBean questionsBean = data.getQuestions_word();
                if (questionsBean != null && questionsBean.getPractice() != null)
                    listener.onPracticeSelected((ChapterRefinementChild) adapter.getItem(position), new ArrayList<>(questionsBean.getPractice()));
            } else {
                QuestionsBean bean = data.getQuestions();
                if (bean != null && bean.getPractice() != null)
                    listener.onPracticeSelected((ChapterRefinementChild) adapter.getItem(position), new ArrayList<>(bean.getPractice()));
            }
        }
    }

    //设置练习集点击回调
    public void setPracticeListener(PracticeSelectListener listener) {
        this.listener = listener;
    }

    //全选/反选
    public void selectAll(boolean isSelect) {
        // Sets the flag on every item, then rebinds all rows so their check icons follow.
        for (NewChapterData newChapterData : getData())
            newChapterData.setIsSelect(isSelect);
        notifyDataSetChanged();
    }

    //设置是否为管理模式
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
