/*
 * Binds ReciteSentenceAct's annotated fields to views in its layout and routes taps on five of
 * them to onViewClicked; unbind undoes all of this. Each required lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field. The clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after the target's
 * fields are cleared.
 */
package com.xp.xyz.ui.review.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class ReciteSentenceAct_ViewBinding implements Unbinder {

    private ReciteSentenceAct target;

    private View tvRemoveWrongBookView;

    private View ivPlayView;

    private View ivCollectionView;

    private View btPreviewView;

    private View btNextView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before binding.
     */
    public ReciteSentenceAct_ViewBinding(ReciteSentenceAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views bound only to a field are fetched and typed in one step; clickable views are fetched,
     * cast, stored and given a listener in turn.
     */
    public ReciteSentenceAct_ViewBinding(final ReciteSentenceAct target, View source) {
        this.target = target;

        target.recyclerViewSentence = Utils.findRequiredViewAsType(source, R.id.recyclerViewSentence,
                "field 'recyclerViewSentence'", NoScrollRecyclerView.class);

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count,
                "field 'tvCount'", TextView.class);

        View view;

        // The error text names both the field and the method, since this view feeds both.
        view = Utils.findRequiredView(source, R.id.tv_remove_wrong_book,
                "field 'tvRemoveWrongBook' and method 'onViewClicked'");

        target.tvRemoveWrongBook = Utils.castView(view, R.id.tv_remove_wrong_book,
                "field 'tvRemoveWrongBook'", TextView.class);

        tvRemoveWrongBookView = view;

        // DebouncingOnClickListener passes a tap on to onViewClicked and suppresses rapid repeat
        // taps across all views bound this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence,
                "field 'tvSentence'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_play,
                "field 'ivPlay' and method 'onViewClicked'");

        target.ivPlay = Utils.castView(view, R.id.iv_play,
                "field 'ivPlay'", ImageView.class);

        ivPlayView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_collection,
                "field 'ivCollection' and method 'onViewClicked'");

        target.ivCollection = Utils.castView(view, R.id.iv_collection,
                "field 'ivCollection'", ImageView.class);

        ivCollectionView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btPreview,
                "field 'btPreview' and method 'onViewClicked'");

        target.btPreview = Utils.castView(view, R.id.btPreview,
                "field 'btPreview'", Button.class);

        btPreviewView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btNext,
                "field 'btNext' and method 'onViewClicked'");

        target.btNext = Utils.castView(view, R.id.btNext,
                "field 'btNext'", Button.class);

        btNextView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Works once: a second call finds target null and throws. Target fields are nulled first, then
     * each clickable view loses its listener so it no longer holds the activity.
     */
    @Override
    public void unbind() {
        ReciteSentenceAct target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerViewSentence = null;

        target.tvCount = null;

        target.tvRemoveWrongBook = null;

        target.tvSentence = null;

        target.ivPlay = null;

        target.ivCollection = null;

        target.btPreview = null;

        target.btNext = null;

        tvRemoveWrongBookView.setOnClickListener(null);

        tvRemoveWrongBookView = null;

        ivPlayView.setOnClickListener(null);

        ivPlayView = null;

        ivCollectionView.setOnClickListener(null);

        ivCollectionView = null;

        btPreviewView.setOnClickListener(null);

        btPreviewView = null;

        btNextView.setOnClickListener(null);

        btNextView = null;
    }
}
