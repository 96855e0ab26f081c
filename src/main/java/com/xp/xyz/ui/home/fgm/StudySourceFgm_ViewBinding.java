/*
 * Connects StudySourceFgm's annotated view fields to the views in its layout and routes clicks on
 * the review word, review sentence and homework views to onViewClicked. The constructor looks each
 * view up in source, stores it on the target and keeps the three clickable views in its own
 * fields. unbind later uses those fields to detach the listeners and nulls every reference.
 * ButterKnife.bind in the fragment builds this object, and unbind may run only once.
 */
package com.xp.xyz.ui.home.fgm;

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

public class StudySourceFgm_ViewBinding implements Unbinder {
    private StudySourceFgm target;

    private View view7f090427;
    private View view7f090426;
    private View view7f0903ef;

    @UiThread
    public StudySourceFgm_ViewBinding(final StudySourceFgm target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // a layout without these views breaks binding at once.
        view = Utils.findRequiredView(source, R.id.tv_review_word, "field 'tvReviewWord' and method 'onViewClicked'");
        target.tvReviewWord = Utils.castView(view, R.id.tv_review_word, "field 'tvReviewWord'", TextView.class);
        view7f090427 = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding the clicked view,
        // whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_review_sentence, "field 'tvReviewSentence' and method 'onViewClicked'");
        target.tvReviewSentence = Utils.castView(view, R.id.tv_review_sentence, "field 'tvReviewSentence'", TextView.class);
        view7f090426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_homework, "field 'tvHomework' and method 'onViewClicked'");
        target.tvHomework = Utils.castView(view, R.id.tv_homework, "field 'tvHomework'", TextView.class);
        view7f0903ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are bound without click handling, so no view reference is kept for them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudySourceFgm target = this.target;
        // A null target marks the binding as already released, so a second unbind throws instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReviewWord = null;
        target.tvReviewSentence = null;
        target.tvHomework = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer call back into the fragment after release.
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
        view7f0903ef.setOnClickListener(null);
        view7f0903ef = null;
    }
}
