/*
 * Looks up the review screen's views in the given root view with Butter Knife's Utils, stores them
 * in the WrongBookActivity fields, and sends clicks on the two tab containers to the activity's
 * onViewClicked. The constructor does all the binding at once. unbind reverses it and works only
 * once, because it clears target and throws on a second call. The two clickable views are also
 * kept here, so their listeners can still be removed after the activity's own fields are nulled.
 */
package com.xp.xyz.activity.review;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class WrongBookActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
     */
    private WrongBookActivity target;

    @UiThread
    public WrongBookActivity_ViewBinding(WrongBookActivity target, View source) {
        this.target = target;

        target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
        target.viewWords = Utils.findRequiredView(source, R.id.view_words, "field 'viewWords'");
        // This one lookup serves both the rlWords field and the click listener, so the description
        // names both. A missing id makes the lookup throw with that text.
        View view = Utils.findRequiredView(source, R.id.rl_words, "field 'rlWords' and method 'onViewClicked'");
        target.rlWords = Utils.castView(view, R.id.rl_words, "field 'rlWords'", RelativeLayout.class);
        this.rlWordsView = view;
        // Both tab containers call the same onViewClicked, so the activity must tell them apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
        target.viewSentence = Utils.findRequiredView(source, R.id.view_sentence, "field 'viewSentence'");
        View view2 = Utils.findRequiredView(source, R.id.rl_sentence, "field 'rlSentence' and method 'onViewClicked'");
        target.rlSentence = Utils.castView(view2, R.id.rl_sentence, "field 'rlSentence'", RelativeLayout.class);
        this.rlSentenceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WrongBookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind fails the check above.
        this.target = null;

        target.tvWords = null;
        target.viewWords = null;
        target.rlWords = null;
        target.tvSentence = null;
        target.viewSentence = null;
        target.rlSentence = null;
        target.viewPager = null;
        target.tvAllNum = null;
        target.tvAllText = null;

        // The listeners are removed through the copies kept here, since rlWords and rlSentence on
        // the activity were just set to null.
        this.rlWordsView.setOnClickListener(null);
        this.rlWordsView = null;
        this.rlSentenceView.setOnClickListener(null);
        this.rlSentenceView = null;
    }


    private View rlWordsView;
    private View rlSentenceView;
}
