/*
 * Binds StudyTrackActivity's fields to views under the given layout root using ButterKnife. Each
 * tab's title and indicator are looked up and stored. Each tab container also gets a debouncing
 * click listener that forwards to onViewClicked, and is kept in a field here for unbind. The
 * ViewPager is looked up last. unbind nulls every bound field and detaches the three listeners;
 * calling it twice throws.
 */
package com.xp.xyz.activity.mine;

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

public class StudyTrackActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; nulled by unbind, which also marks this binding as cleared.
   */
  private StudyTrackActivity target;

  /**
   * Holds the rl_video container so unbind can remove its listener; the next two fields do the
   * same for rl_audio and rl_courseware.
   */
  private View view2131296755;

  private View view2131296743;

  private View view2131296744;

  @UiThread
  public StudyTrackActivity_ViewBinding(final StudyTrackActivity target, View source) {
    this.target = target;

    View view;
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // The indicator fields are plain View, so the untyped lookup needs no cast.
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view2131296755 = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous one is
    // processed, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.viewAudio = Utils.findRequiredView(source, R.id.view_audio, "field 'viewAudio'");
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourseware = Utils.findRequiredViewAsType(source, R.id.tv_courseware, "field 'tvCourseware'", TextView.class);
    target.viewCourseware = Utils.findRequiredView(source, R.id.view_courseware, "field 'viewCourseware'");
    view = Utils.findRequiredView(source, R.id.rl_courseware, "field 'rlCourseware' and method 'onViewClicked'");
    target.rlCourseware = Utils.castView(view, R.id.rl_courseware, "field 'rlCourseware'", RelativeLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup is required, so a layout lacking any of these ids fails in this constructor
    // rather than later in the activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTrackActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields keeps the activity from holding views after unbinding.
    target.tvVideo = null;
    target.viewVideo = null;
    target.rlVideo = null;
    target.tvAudio = null;
    target.viewAudio = null;
    target.rlAudio = null;
    target.tvCourseware = null;
    target.viewCourseware = null;
    target.rlCourseware = null;
    target.viewPager = null;

    // Listeners are cleared before the fields are dropped, so the containers no longer reference
    // the activity.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
