/*
 * Connects StudySourceFragment's bound fields and its onViewClicked handler to views in the
 * inflated layout, and undoes that on unbind. The constructor looks up each required id, casts it
 * into the matching target field and, for the three text buttons, installs a click listener that
 * forwards to onViewClicked. Those three views are also kept here so unbind can detach their
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.xp.xyz.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class StudySourceFragment_ViewBinding implements Unbinder {
    private StudySourceFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View viewReviewWord;
    private View viewReviewSentence;
    private View viewHomework;

    @UiThread
    public StudySourceFragment_ViewBinding(final StudySourceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_review_word, "field 'tvReviewWord' and method 'onViewClicked'");
        target.tvReviewWord = Utils.castView(view, R.id.tv_review_word, "field 'tvReviewWord'", TextView.class);
        viewReviewWord = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_sentence, "field 'tvReviewSentence' and method 'onViewClicked'");
        target.tvReviewSentence = Utils.castView(view, R.id.tv_review_sentence, "field 'tvReviewSentence'", TextView.class);
        viewReviewSentence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_homework, "field 'tvHomework' and method 'onViewClicked'");
        target.tvHomework = Utils.castView(view, R.id.tv_homework, "field 'tvHomework'", TextView.class);
        viewHomework = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudySourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above instead of running
        // twice.
        this.target = null;

        target.tvReviewWord = null;
        target.tvReviewSentence = null;
        target.tvHomework = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        viewReviewWord.setOnClickListener(null);
        viewReviewWord = null;
        viewReviewSentence.setOnClickListener(null);
        viewReviewSentence = null;
        viewHomework.setOnClickListener(null);
        viewHomework = null;
    }
}
