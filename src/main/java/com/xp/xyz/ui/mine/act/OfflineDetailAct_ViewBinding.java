/*
 * Connects OfflineDetailAct to its layout by looking up fourteen views into the activity's fields.
 * Clicks on four RelativeLayout rows and on the all-clear TextView are routed to the activity's
 * onViewClicked(View). The constructor needs the layout already set, since each lookup is
 * required, and unbind reverses the work: it nulls those fields and detaches the five listeners.
 * The binding holds the activity in target until unbind runs, and a second unbind throws.
 */
package com.xp.xyz.ui.mine.act;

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

public class OfflineDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private OfflineDetailAct target;

  /**
   * The raw clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View rlVideoView;

  private View rlRadioView;

  private View rlWordView;

  private View rlSentenceView;

  private View tvAllClearView;

  @UiThread
  public OfflineDetailAct_ViewBinding(OfflineDetailAct target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDetailAct_ViewBinding(final OfflineDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not a TextView, so a layout change fails here rather than as a later
    // null.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled;
    // the clicked view itself is passed on, so one onViewClicked serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.viewRadio = Utils.findRequiredView(source, R.id.view_radio, "field 'viewRadio'");
    view = Utils.findRequiredView(source, R.id.rl_radio, "field 'rlRadio' and method 'onViewClicked'");
    target.rlRadio = Utils.castView(view, R.id.rl_radio, "field 'rlRadio'", RelativeLayout.class);
    rlRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.viewWord = Utils.findRequiredView(source, R.id.view_word, "field 'viewWord'");
    view = Utils.findRequiredView(source, R.id.rl_word, "field 'rlWord' and method 'onViewClicked'");
    target.rlWord = Utils.castView(view, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    rlWordView = view;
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
    // The all-clear text shares the same onViewClicked(View) handler as the four rows.
    view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
    target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    tvAllClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDetailAct target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.viewVideo = null;
    target.rlVideo = null;
    target.tvRadio = null;
    target.viewRadio = null;
    target.rlRadio = null;
    target.tvWord = null;
    target.viewWord = null;
    target.rlWord = null;
    target.tvSentence = null;
    target.viewSentence = null;
    target.rlSentence = null;
    target.viewPager = null;
    target.tvAllClear = null;

    // The anonymous listeners capture target, so removing them through the saved views stops these
    // views from keeping the activity reachable.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlRadioView.setOnClickListener(null);
    rlRadioView = null;
    rlWordView.setOnClickListener(null);
    rlWordView = null;
    rlSentenceView.setOnClickListener(null);
    rlSentenceView = null;
    tvAllClearView.setOnClickListener(null);
    tvAllClearView = null;
  }
}
