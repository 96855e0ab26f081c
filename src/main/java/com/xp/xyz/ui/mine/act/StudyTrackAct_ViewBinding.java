/*
 * Connects StudyTrackAct's annotated fields to views found under a root view, and routes clicks on
 * the three tab containers to onViewClicked. The constructor looks up each id with findRequired*,
 * which throws if a view is missing or has the wrong type, so the layout must contain every bound
 * id. The three clickable views are also kept in this class, so unbind can detach their listeners
 * after it has nulled the activity's fields. unbind can succeed only once.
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

public class StudyTrackAct_ViewBinding implements Unbinder {
  /**
   * This field is non-null while bound, and unbind sets it to null to mark the bindings as
   * cleared.
   */
  private StudyTrackAct target;

  /**
   * These fields hold their own references to the clickable views because the activity's copies
   * are nulled before the listeners are removed.
   */
  private View rlVideoClickView;
  private View rlAudioClickView;
  private View rlCoursewareClickView;

  public StudyTrackAct_ViewBinding(StudyTrackAct target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyTrackAct_ViewBinding(final StudyTrackAct target, View source) {
    this.target = target;

    View view;
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    // A single lookup serves both the field and the click listener. The description names both, so
    // an error message points to each use.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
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
    rlAudioClickView = view;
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
    rlCoursewareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyTrackAct target = this.target;
    // A second call fails here instead of running the clearing steps again on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above rejects any later call.
    this.target = null;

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

    // Listeners are detached after the activity's fields are nulled, using this class's own
    // references. This lets the views drop their callbacks into the activity.
    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    rlAudioClickView.setOnClickListener(null);
    rlAudioClickView = null;
    rlCoursewareClickView.setOnClickListener(null);
    rlCoursewareClickView = null;
  }
}
