/*
 * Connects a NewsDetailActivity to the views of its inflated layout. The constructor finds each
 * view under source by id and assigns it to the matching activity field. Six of those views also
 * get a debounced click listener that calls the activity's single onClick(View), and they are kept
 * in private fields so unbind can remove the listeners after clearing the activity's view fields.
 * Construction belongs on the UI thread, and a second call to unbind on the same binding throws.
 */
package com.xp.xyz.activity.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private NewsDetailActivity target;

    /**
     * Each clickable view is held here as well as on the activity, so unbind can still reach it to
     * detach its listener after the activity's field has been nulled.
     */
    private View viewNewsDetailLikeTop;
    private View viewNewsDetailReviewTop;
    private View viewNewsDetailLike;
    private View viewNewsDetailReview;
    private View viewNewsReviewSend;
    private View viewNewsReviewInput;

    /**
     * Every lookup is required. If no view with the given id exists under source, or it is not of
     * the requested class, Utils throws an IllegalStateException whose message includes the quoted
     * description. Views assigned before the failing lookup stay set on the activity.
     */
    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvNewsDetailContent = Utils.findRequiredViewAsType(source, 2131297897, "field 'tvNewsDetailContent'", FrameLayout.class);
        // For clickable views the lookup and the cast are separate steps, so the same untyped View
        // can both be cast into the activity field and kept for unbind.
        view = Utils.findRequiredView(source, 2131297898, "field 'tvNewsDetailLike' and method 'onClick'");
        target.tvNewsDetailLike = Utils.castView(view, 2131297898, "field 'tvNewsDetailLike'", TextView.class);
        viewNewsDetailLike = view;
        // The debounced listener ignores a click that arrives before the previous one has been
        // dispatched, so a double tap runs onClick once. Every listener here forwards to the same
        // onClick, so the activity tells the views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297900, "field 'tvNewsDetailReview' and method 'onClick'");
        target.tvNewsDetailReview = Utils.castView(view, 2131297900, "field 'tvNewsDetailReview'", TextView.class);
        viewNewsDetailReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The toolbar id is read from the imported R class rather than given as a literal like the
        // other ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, 2131297899, "field 'tvNewsDetailLikeTop' and method 'onClick'");
        target.tvNewsDetailLikeTop = Utils.castView(view, 2131297899, "field 'tvNewsDetailLikeTop'", TextView.class);
        viewNewsDetailLikeTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297901, "field 'tvNewsDetailReviewTop' and method 'onClick'");
        target.tvNewsDetailReviewTop = Utils.castView(view, 2131297901, "field 'tvNewsDetailReviewTop'", TextView.class);
        viewNewsDetailReviewTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvNewsReviewList = Utils.findRequiredViewAsType(source, 2131297107, "field 'rvNewsReviewList'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131297906, "field 'tvNewsReviewInput' and method 'onClick'");
        target.tvNewsReviewInput = Utils.castView(view, 2131297906, "field 'tvNewsReviewInput'", TextView.class);
        viewNewsReviewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297908, "field 'tvNewsReviewSend' and method 'onClick'");
        target.tvNewsReviewSend = Utils.castView(view, 2131297908, "field 'tvNewsReviewSend'", TextView.class);
        viewNewsReviewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.svNewsContent = Utils.findRequiredViewAsType(source, 2131297630, "field 'svNewsContent'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // target was cleared on the first call, so a second unbind stops here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the check above catches any later call.
        this.target = null;

        // Dropping these references means the activity no longer holds on to views from the
        // released layout.
        target.tvNewsDetailContent = null;
        target.tvNewsDetailLike = null;
        target.tvNewsDetailReview = null;
        target.toolbar = null;
        target.tvNewsDetailLikeTop = null;
        target.tvNewsDetailReviewTop = null;
        target.rvNewsReviewList = null;
        target.tvNewsReviewInput = null;
        target.tvNewsReviewSend = null;
        target.svNewsContent = null;

        // Each anonymous listener captured target, so removing it breaks that link from the view
        // back to the activity. The private reference is then cleared as well.
        viewNewsDetailLike.setOnClickListener(null);
        viewNewsDetailLike = null;
        viewNewsDetailReview.setOnClickListener(null);
        viewNewsDetailReview = null;
        viewNewsDetailLikeTop.setOnClickListener(null);
        viewNewsDetailLikeTop = null;
        viewNewsDetailReviewTop.setOnClickListener(null);
        viewNewsDetailReviewTop = null;
        viewNewsReviewInput.setOnClickListener(null);
        viewNewsReviewInput = null;
        viewNewsReviewSend.setOnClickListener(null);
        viewNewsReviewSend = null;
    }
}
