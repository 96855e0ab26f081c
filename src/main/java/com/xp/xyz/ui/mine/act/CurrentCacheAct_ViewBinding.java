/*
 * Fills the CurrentCacheAct view fields by looking each one up by id, and sends clicks on the four
 * tab layouts and the two bottom buttons to onViewClicked. The constructor does the lookups and
 * attaches the listeners, and unbind undoes both. Each clickable view is also kept in a field of
 * its own, so unbind can still detach its listener after the activity's field has been nulled. The
 * activity's bound fields cannot be private, because this class assigns them directly from the
 * same package.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CurrentCacheAct_ViewBinding implements Unbinder {
  private CurrentCacheAct target;

  private View rlVideoClick;
  private View rlRadioClick;
  private View rlWordClick;
  private View rlSentenceClick;
  private View tvAllStartClick;
  private View tvAllClearClick;

  /**
   * The one-argument form searches the window's decor view, so it must run after the activity's
   * layout has been set.
   */
  public CurrentCacheAct_ViewBinding(CurrentCacheAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrentCacheAct_ViewBinding(final CurrentCacheAct target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an exception naming the field if the id is absent from the
    // layout, instead of leaving a null.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    // Lookup and cast are separate steps because the same view is needed both as the typed field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoClick = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view to
    // onViewClicked, which switches on the view's id.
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
    rlRadioClick = view;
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
    rlWordClick = view;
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
    rlSentenceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click binding, so no reference is kept for unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all_start, "field 'tvAllStart' and method 'onViewClicked'");
    target.tvAllStart = Utils.castView(view, R.id.tv_all_start, "field 'tvAllStart'", TextView.class);
    tvAllStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
    target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    tvAllClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurrentCacheAct target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing; nulling target before
    // anything else is what makes that check work.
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
    target.tvAllStart = null;
    target.tvAllClear = null;

    // The listeners are removed so the views no longer call into the released activity.
    rlVideoClick.setOnClickListener(null);
    rlVideoClick = null;
    rlRadioClick.setOnClickListener(null);
    rlRadioClick = null;
    rlWordClick.setOnClickListener(null);
    rlWordClick = null;
    rlSentenceClick.setOnClickListener(null);
    rlSentenceClick = null;
    tvAllStartClick.setOnClickListener(null);
    tvAllStartClick = null;
    tvAllClearClick.setOnClickListener(null);
    tvAllClearClick = null;
  }
}
