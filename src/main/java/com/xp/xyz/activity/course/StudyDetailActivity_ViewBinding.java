/*
 * Binds StudyDetailActivity's tab labels, indicators, tab rows, view pager, player view and buy
 * bar to views in the source layout. Clicks on the three tab rows and the buy button go to
 * onViewClicked along with the clicked view. The constructor runs once per binding. unbind clears
 * the target's fields and detaches all four listeners, and it may run only once.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.xp.xyz.R;

public class StudyDetailActivity_ViewBinding implements Unbinder {
  private StudyDetailActivity target;

  /**
   * The views holding click listeners are kept here so unbind can remove the listeners regardless
   * of the target's fields.
   */
  private View viewRlStudySource;

  private View viewRlVideo;

  private View viewRlAudio;

  private View viewBtnBuy;

  @UiThread
  public StudyDetailActivity_ViewBinding(final StudyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, and the typed lookups also throw on the
    // wrong view class, so layout mismatches fail at bind time.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked tell the rows apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.viewAudio = Utils.findRequiredView(source, R.id.view_audio, "field 'viewAudio'");
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    viewRlAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudySource = Utils.findRequiredViewAsType(source, R.id.tv_study_source, "field 'tvStudySource'", TextView.class);
    target.viewStudySource = Utils.findRequiredView(source, R.id.view_study_source, "field 'viewStudySource'");
    view = Utils.findRequiredView(source, R.id.rl_study_source, "field 'rlStudySource' and method 'onViewClicked'");
    target.rlStudySource = Utils.castView(view, R.id.rl_study_source, "field 'rlStudySource'", RelativeLayout.class);
    viewRlStudySource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
    target.llGotoBuy = Utils.findRequiredViewAsType(source, R.id.ll_goto_buy, "field 'llGotoBuy'", LinearLayout.class);
    // btn_buy has no field on the activity, so only its listener view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDetailActivity target = this.target;
    // The first call already set target to null, so a repeated unbind stops here before touching
    // any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideo = null;
    target.viewVideo = null;
    target.rlVideo = null;
    target.tvAudio = null;
    target.viewAudio = null;
    target.rlAudio = null;
    target.tvStudySource = null;
    target.viewStudySource = null;
    target.rlStudySource = null;
    target.viewPager = null;
    target.player = null;
    target.llGotoBuy = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlAudio.setOnClickListener(null);
    viewRlAudio = null;
    viewRlStudySource.setOnClickListener(null);
    viewRlStudySource = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
