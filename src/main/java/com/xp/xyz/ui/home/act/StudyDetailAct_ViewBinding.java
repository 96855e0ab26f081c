/*
 * Binds the views of a StudyDetailAct layout to the activity's fields and sends clicks from four
 * of those views to its onViewClicked method. The constructor looks up each required view under a
 * source view. Where the activity has a typed field, it casts the view to that type. It keeps the
 * four clickable views in its own fields so unbind can later detach their listeners. unbind clears
 * every field it set on the activity, and it works only once because it nulls its target first.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.xp.xyz.R;

public class StudyDetailAct_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value means the bindings are already
   * cleared, which is what unbind checks for.
   */
  private StudyDetailAct target;

  /**
   * This and the next three fields keep the views that got click listeners, so unbind can remove
   * those listeners without looking the views up again.
   */
  private View view2131689764;

  private View view2131689767;

  private View view2131689770;

  private View view2131689775;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  public StudyDetailAct_ViewBinding(StudyDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyDetailAct_ViewBinding(final StudyDetailAct target, View source) {
    this.target = target;

    View view;
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    // rl_video is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and the same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view2131689764 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same onViewClicked, so that method has
        // to tell the views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.viewAudio = Utils.findRequiredView(source, R.id.view_audio, "field 'viewAudio'");
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudySource = Utils.findRequiredViewAsType(source, R.id.tv_study_source, "field 'tvStudySource'", TextView.class);
    target.viewStudySource = Utils.findRequiredView(source, R.id.view_study_source, "field 'viewStudySource'");
    view = Utils.findRequiredView(source, R.id.rl_study_source, "field 'rlStudySource' and method 'onViewClicked'");
    target.rlStudySource = Utils.castView(view, R.id.rl_study_source, "field 'rlStudySource'", RelativeLayout.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", PlayerView.class);
    target.llGotoBuy = Utils.findRequiredViewAsType(source, R.id.ll_goto_buy, "field 'llGotoBuy'", LinearLayout.class);
    target.ivThumbVideo = Utils.findRequiredViewAsType(source, R.id.ivThumbVideo, "field 'ivThumbVideo'", ImageView.class);
    // btn_goto_buy has no field on the activity; it is looked up only to attach the click
    // listener, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_goto_buy, "method 'onViewClicked'");
    view2131689775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything is cleared, so a second
    // unbind call hits the check below and throws IllegalStateException.
    StudyDetailAct target = this.target;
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
    target.ivThumbVideo = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity through the captured target.
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
  }
}
