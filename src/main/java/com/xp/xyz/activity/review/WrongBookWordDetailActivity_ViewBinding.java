/*
 * Looks up the detail screen's views in the given root view, stores them in
 * WrongBookWordDetailActivity's fields, and wires the remove, play and collect views to its single
 * onViewClicked, which switches on the view id. The constructor binds everything at once. unbind
 * clears the activity's fields, detaches the three listeners and throws if it is called a second
 * time. The clickable views are also held here, so their listeners can still be removed after the
 * activity's fields are nulled.
 */
package com.xp.xyz.activity.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class WrongBookWordDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and the null check in unbind relies on that.
     */
    private WrongBookWordDetailActivity target;

    @UiThread
    public WrongBookWordDetailActivity_ViewBinding(WrongBookWordDetailActivity target, View source) {
        this.target = target;

        target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // This one view backs both a field and the click method, so the description names both. A
        // missing id makes the lookup throw with that text.
        View view = Utils.findRequiredView(source, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook' and method 'onViewClicked'");
        target.tvRemoveWrongBook = Utils.castView(view, R.id.tv_remove_wrong_book, "field 'tvRemoveWrongBook'", TextView.class);
        this.tvRemoveWrongBookView = view;
        // Clicks pass through DebouncingOnClickListener before reaching doClick, and every one
        // ends in the activity's id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view2, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        this.ivPlayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
        target.ivCollection = Utils.castView(view3, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        this.ivCollectionView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // The list is bound as a field only and gets no click handler here.
        target.recyclerViewWord = Utils.findRequiredViewAsType(source, R.id.recyclerView_word, "field 'recyclerViewWord'", NoScrollRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WrongBookWordDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind fails the check above instead of running again.
        this.target = null;

        target.tvSentence = null;
        target.tvWord = null;
        target.tvPronunciation = null;
        target.tvCount = null;
        target.tvRemoveWrongBook = null;
        target.ivPlay = null;
        target.ivCollection = null;
        target.recyclerViewWord = null;

        // The listeners are removed through the private copies, because the activity's fields were
        // set to null just above.
        this.tvRemoveWrongBookView.setOnClickListener(null);
        this.tvRemoveWrongBookView = null;
        this.ivPlayView.setOnClickListener(null);
        this.ivPlayView = null;
        this.ivCollectionView.setOnClickListener(null);
        this.ivCollectionView = null;
    }


    /**
     * Kept only so unbind can detach the listeners.
     */
    private View tvRemoveWrongBookView;
    private View ivPlayView;
    private View ivCollectionView;
}
