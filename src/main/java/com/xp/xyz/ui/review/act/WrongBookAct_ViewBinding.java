/*
 * Connects WrongBookAct's @BindView fields and its @OnClick handler to the views of its layout, in
 * the form ButterKnife uses for an Unbinder. The constructor looks up each required view in source
 * and assigns it to the activity's fields. The two tab containers also get click listeners that
 * forward to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.xp.xyz.ui.review.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class WrongBookAct_ViewBinding implements Unbinder {
  private WrongBookAct target;

  private View rlWordsView;

  private View rlSentenceView;

  public WrongBookAct_ViewBinding(WrongBookAct target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WrongBookAct_ViewBinding(final WrongBookAct target, View source) {
    this.target = target;

    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    target.viewWords = Utils.findRequiredView(source, R.id.view_words, "field 'viewWords'");
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_words, "field 'rlWords' and method 'onViewClicked'");
    target.rlWords = Utils.castView(view, R.id.rl_words, "field 'rlWords'", RelativeLayout.class);
    // Kept so unbind can still detach the listener after the activity's field has been cleared.
    rlWordsView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    target.viewSentence = Utils.findRequiredView(source, R.id.view_sentence, "field 'viewSentence'");
    view = Utils.findRequiredView(source, R.id.rl_sentence, "field 'rlSentence' and method 'onViewClicked'");
    target.rlSentence = Utils.castView(view, R.id.rl_sentence, "field 'rlSentence'", RelativeLayout.class);
    rlSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAllText = Utils.findRequiredViewAsType(source, R.id.tv_all_text, "field 'tvAllText'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops their captured reference to the activity.
    rlWordsView.setOnClickListener(null);
    rlWordsView = null;
    rlSentenceView.setOnClickListener(null);
    rlSentenceView = null;
  }
}
