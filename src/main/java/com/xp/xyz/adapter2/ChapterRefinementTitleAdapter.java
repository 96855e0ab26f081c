/*
 * Renders each ChapterRefinementTitle as a header row that embeds its own RecyclerView of
 * ChapterRefinementChild questions, with an arrow that animates between collapsed and expanded
 * states. On each bind it compares the questions stored by DataBaseUtil for the class id with the
 * item's child nodes to pick a no-questions, cached or download display. It reuses the nested
 * adapter held by the row view. Two adapter-wide flags, collapsed and expandable, steer visibility
 * and arrow state. Taps on nested questions go to an OnChildClickListener, and partial rebinds
 * with a payload replay only the arrow animation named by that payload.
 */
package com.xp.xyz.adapter2;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.learn.ChapterRefinementChild;
import com.xp.xyz.entity.learn.ChapterRefinementTitle;
import com.xp.xyz.util.view.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/***
 * 章节精选中的父级菜单
 */
public class ChapterRefinementTitleAdapter extends BaseQuickAdapter<ChapterRefinementTitle, BaseViewHolder> {

    /**
     * Receives the tapped position in the nested list, the question at that position, and a new
     * copy of the title's whole question list.
     */
    public interface OnChildClickListener {
        void onChildClick(int position, ChapterRefinementChild child, ArrayList<ChapterRefinementChild> childList);
    }

    /**
     * Read on every bind: collapsed hides nested lists and shows the selection icon, while
     * expandable decides whether the not-collapsed rows get their open/closed animation.
     */
    private boolean collapsed = false;
    private boolean expandable = true;
    /**
     * Optional; taps on nested questions are dropped while it is null.
     */
    private OnChildClickListener listener;

    public ChapterRefinementTitleAdapter() {
        super(R.layout.layout_recycler_item_subject_2_selections);
        // Registers the quick-download text and the selection icon so BaseQuickAdapter reports
        // their taps through its child-click listener.
        addChildClickViewIds(R.id.text_quick_download, R.id.img_download_question_list);
    }

    /**
     * The cast relies on the nested adapter being the ChapterRefinementChildAdapter created in
     * convert. The question list is copied so the listener can keep or alter it without changing
     * the title's list.
     */
    private void dispatchChildClick(ChapterRefinementTitle title, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onChildClick(position, (ChapterRefinementChild) adapter.getItem(position), new ArrayList<>(title.getQuestions()));
        }
    }

    /**
     * Acts only on the strings "COLLAPSE" and "EXPAND"; any other payload string does nothing.
     */
    private void animateArrow(@NotNull BaseViewHolder helper, String state) {
        ImageView arrow = helper.getView(R.id.img_arrow);
        RecyclerView questions = helper.getView(R.id.rv_questions);
        switch (state) {
            case "COLLAPSE":
                // Rotates the arrow by -90 degrees over 200 ms, then resets the rotation and swaps
                // in the right-pointing image, so the resting state comes from the image rather
                // than the angle. The expand case mirrors this with +90 and the down-pointing
                // image.
                ViewCompat.animate(arrow).setDuration(200L).setInterpolator(new DecelerateInterpolator()).rotation(-90)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                arrow.setRotation(0);
                                arrow.setImageResource(R.mipmap.drawable_arrow_right);
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        }).start();
                // The nested list is collapsed by AnimationUtil at the same time as the arrow
                // turns.
                AnimationUtil.collapse(questions);
                break;
            case "EXPAND":
                ViewCompat.animate(arrow).setDuration(200L).setInterpolator(new DecelerateInterpolator()).rotation(90)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                arrow.setRotation(0);
                                arrow.setImageResource(R.mipmap.drawable_arrow_down);
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        }).start();
                AnimationUtil.expand(questions);
                break;
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChapterRefinementTitle item) {
        // The layout's own top margin is stored in the line view's tag on the view's first bind,
        // because position 0 overwrites it. Other positions restore it from the tag, so a recycled
        // view that once showed the first row gets its normal margin back.
        View line = helper.getView(com.xp.xyz.R.id.line);
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
        if (line.getTag(com.xp.xyz.R.id.line) == null) {
            line.setTag(com.xp.xyz.R.id.line, lineParams.topMargin);
        }
        if ((helper.getAdapterPosition() == 0)) {
            lineParams.topMargin = UiUtil.getDimens(R.dimen.main_half_margin_16);
        } else {
            lineParams.topMargin = (Integer) line.getTag(com.xp.xyz.R.id.line);
        }

        // The selection icon is visible only while collapsed is true.
        helper.setGone(R.id.img_download_question_list, !collapsed);
        helper.setImageResource(R.id.img_download_question_list, item.isSelect()?R.mipmap.select:R.mipmap.un_select);
        helper.setText(R.id.text_subject, item.getClass_name());
        // This database query runs on every bind of the row.
        List<ChapterRefinementChild> allQuestionList = DataBaseUtil.loadAllChapterChildListByClassId(item.getClass_id());
        List<BaseNode> childNode = item.getChildNode();


        // The class counts as cached when both lists exist and have equal sizes, for example 12
        // stored questions against 12 child nodes. A null list on either side or a size mismatch
        // falls to the download icon.
        boolean cached = allQuestionList != null && childNode != null
                && allQuestionList.size() == childNode.size();

        // A download state of 2 shows the progress view in place of the quick-download text; any
        // other value shows the text and hides the progress.
        helper.setGone(R.id.progress_download, item.getDownloadState() != 2);
        helper.setGone(R.id.text_quick_download, item.getDownloadState() == 2);
        if (cached) {
            // An equal but empty match, 0 stored against 0 child nodes, shows no_questions rather
            // than cached.
            if (allQuestionList.size() == 0) {
                helper.setText(R.id.text_quick_download, R.string.no_questions);
            } else {
                helper.setText(R.id.text_quick_download, R.string.cached);
            }
            // Passing null removes the download icon that the uncached branch sets, so a recycled
            // row doesn't keep it.
            UiUtil.setTextViewDrawable((TextView) helper.getView(R.id.text_quick_download), 2, null);
        } else {
            helper.setText(R.id.text_quick_download, "");
            UiUtil.setTextViewDrawable((TextView) helper.getView(R.id.text_quick_download), 2, R.mipmap.ic_download_cap);
        }
        RecyclerView rvQuestions = helper.getView(R.id.rv_questions);
        ChapterRefinementChildAdapter childAdapter;
        // The layout manager and nested adapter are created once per row view and reused on later
        // binds, so rebinding only replaces the list.
        if (rvQuestions.getAdapter() == null) {
            childAdapter = new ChapterRefinementChildAdapter();
            rvQuestions.setLayoutManager(new LinearLayoutManager(getContext()));
            rvQuestions.setAdapter(childAdapter);
        } else {
            childAdapter = (ChapterRefinementChildAdapter) rvQuestions.getAdapter();
        }
        childAdapter.setList(item.getQuestions());
        // The listener is replaced on every bind so that it captures the current title; otherwise
        // a recycled row would report taps against the title it showed before.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            dispatchChildClick(item, adapter, view, position);
        });

        if (collapsed) {
            item.setIsCollapse(true);
            rvQuestions.setVisibility(View.GONE);
            animateArrow(helper, "COLLAPSE");
        } else if (expandable) {
            rvQuestions.setVisibility(View.VISIBLE);
            if (helper.getAdapterPosition() == 0) {
                item.setIsCollapse(false);
                animateArrow(helper, "EXPAND");
            } else {
                item.setIsCollapse(true);
                animateArrow(helper, "COLLAPSE");
            }
        }
    }

    /**
     * For partial rebinds, only the first payload is used, and its string names the arrow
     * animation to play.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChapterRefinementTitle item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            animateArrow(helper, payloads.get(0).toString());
        }
    }

    /**
     * Stops later binds from setting the nested list visible and from animating the open/closed
     * state.
     */
    public void disableExpand() {
        this.expandable = false;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
