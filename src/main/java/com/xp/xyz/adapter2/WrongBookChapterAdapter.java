/*
 * Binds one chapter card of the wrong-answer book: a two-character badge, the chapter name, a
 * nested WrongBookAdapter list and totals. editMode picks the data source. In edit mode, wrong
 * books are read from the local database by class id, kept only if they hold a topic answered
 * wrong, and summed for the totals. Otherwise the chapter's own question entries are converted
 * into WrongBook objects and the totals come from the chapter. Clicks on nested rows reach
 * WrongBookClickListener with the chapter and the clicked book, and "COLLAPSE" or "EXPAND"
 * payloads animate the nested list.
 */
package com.xp.xyz.adapter2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.learn.ChapterRefinementChild;
import com.xp.xyz.entity.learn.ChapterRefinementTitle;
import com.xp.xyz.entity.learn.Topic;
import com.xp.xyz.entity.learn.WrongBook;
import com.xp.xyz.util.third.GsonUtil;
import com.xp.xyz.util.view.AnimationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 错题本 - 章节Adapter，显示章节的错题本
 */
public class WrongBookChapterAdapter extends BaseQuickAdapter<ChapterRefinementTitle, BaseViewHolder> {

    /**
     * setEditMode only stores this flag and does not rebind rows, so the list must be refreshed
     * before the change shows.
     */
    private boolean editMode = false; //是否为编辑模式
    private WrongBookClickListener listener; //错题集点击回调

    public interface WrongBookClickListener {
        void onWrongBookSelected(ChapterRefinementTitle title, WrongBook wrongBook);
    }

    public WrongBookChapterAdapter() {
        super(R.layout.item_wrong_book_chapter);
        addChildClickViewIds(R.id.index_item_wrong_book_chapter_edit, R.id.index_item_wrong_book_chapter_close,
                R.id.index_item_wrong_book_chapter_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ChapterRefinementTitle title) {
        String name = title.getClass_name();
        // An empty name or one shorter than two characters falls back to the default badge text;
        // for example, a one-character name shows the default.
        if (!TextUtils.isEmpty(name) && name.length() >= 2)
            holder.setText(R.id.index_item_wrong_book_chapter_square_name, name.substring(0, 2));
        else
            holder.setText(R.id.index_item_wrong_book_chapter_square_name, R.string.text_wrong_book_name_default);
        holder.setText(R.id.index_item_wrong_book_chapter_name, title.getClass_name());
        List<WrongBook> wrongBookList;
        if (editMode) {
            wrongBookList = DataBaseUtil.loadWrongBookByClassId(title.getClass_id());
            if (wrongBookList != null) {
                // Removing through the iterator lets books be dropped during the walk. A book is
                // kept only if at least one of its topics has doState 2, the wrong state that
                // TopicAdapter also uses.
                Iterator<WrongBook> iterator = wrongBookList.iterator();
                while (iterator.hasNext()) {
                    List<Topic> questionList = iterator.next().getTopicList();
                    boolean isQuestions = false;
                    if (questionList != null)
                        for (Topic question : questionList)
                            if (question.getDoState() == 2) {
                                isQuestions = true;
                                break;
                            }
                    if (!isQuestions)
                        iterator.remove();
                }
            } else
                wrongBookList = new ArrayList<>();
        } else {
            wrongBookList = new ArrayList<>();
            // Each chapter entry becomes a WrongBook by writing it to JSON and reading it back, so
            // only fields with matching JSON names carry over.
            for (ChapterRefinementChild child : title.getQuestions()) {
                WrongBook wrongBook = GsonUtil.gsonToBean(GsonUtil.toJson(child), WrongBook.class);
                Logs.i("WrongBookCopy question == " + child.toString());
                if (wrongBook != null)
                    Logs.i("WrongBookCopy wrongBook == " + wrongBook);
                wrongBookList.add(wrongBook);
            }
        }
        RecyclerView recyclerView = holder.getView(R.id.index_item_wrong_book_chapter_wrong_book);
        recyclerView.setNestedScrollingEnabled(false);
        // A new nested adapter is created on every bind, so each bind starts from a fresh adapter
        // with the current edit mode and data.
        WrongBookAdapter wrongBookAdapter = new WrongBookAdapter();
        wrongBookAdapter.setUseWrongCount(editMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(wrongBookAdapter);
        wrongBookAdapter.setList(wrongBookList);
        // The lambda captures this row's title so the listener learns which chapter the tapped
        // book belongs to.
        if (listener != null)
            wrongBookAdapter.setOnItemClickListener((adapter, view, position) ->
                    onWrongBookClick(title, adapter, view, position));
        //错题总数，正确率
        if (editMode) {
            int count = 0;
            int rightCount = 0;
            for (WrongBook wrongBook : wrongBookList) {
                count += wrongBook.getCount();
                rightCount += wrongBook.getRightCount();
            }
            holder.setText(R.id.index_item_wrong_book_chapter_wrong_count, UiUtil.getString(R.string.text_wrong_book_chapter_wrong_count, count));
            // Accuracy is right answers over total as a whole percent, truncated toward zero: 3
            // right of 4 gives 75 and 2 of 3 gives 66. With a count of 0 and no right answers, the
            // float result is NaN and the int cast gives 0.
            holder.setText(R.id.index_item_wrong_book_chapter_accuracy, UiUtil.getString(R.string.text_wrong_book_chapter_wrong_accuracy, (int) ((float) rightCount / count * 100)));
        } else {
            holder.setText(R.id.index_item_wrong_book_chapter_wrong_count, UiUtil.getString(R.string.text_wrong_book_chapter_wrong_count, title.getCount()));
            holder.setText(R.id.index_item_wrong_book_chapter_accuracy, UiUtil.getString(R.string.text_wrong_book_chapter_wrong_accuracy, title.getAccuracy()));
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ChapterRefinementTitle data, @NotNull List<?> payloads) {
        super.convert(holder, data, payloads);
        if (!payloads.isEmpty())
            switch (payloads.get(0).toString()) {
                case "COLLAPSE":
                    AnimationUtil.collapse(holder.getView(R.id.index_item_wrong_book_chapter_wrong_book));
                    AnimationUtil.collapseRotate(holder.getView(R.id.index_item_wrong_book_chapter_arrow), R.drawable.svg_arrow_collapse);
                    break;
                case "EXPAND":
                    AnimationUtil.expand(holder.getView(R.id.index_item_wrong_book_chapter_wrong_book));
                    AnimationUtil.expandRotate(holder.getView(R.id.index_item_wrong_book_chapter_arrow), R.drawable.svg_arrow_expand);
                    break;
            }
    }

    //设置编辑模式
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    //设置错题集点击回调
    public void setWrongBookListener(WrongBookClickListener wrongBookListener) {
        this.listener = wrongBookListener;
    }

    //错题本点击事件
    private void onWrongBookClick(ChapterRefinementTitle title, BaseQuickAdapter adapter, View view, int position) {
        // Reached only through the lambda set during convert, which is attached only while
        // listener is non-null.
        listener.onWrongBookSelected(title, (WrongBook) adapter.getItem(position));
    }
}
