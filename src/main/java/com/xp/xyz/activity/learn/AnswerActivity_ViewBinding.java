/*
 * Binds the question screen of an AnswerActivity: thirteen views go into fields on the activity,
 * and eight clickable views get debounced listeners. Every listener forwards to the single onClick
 * and passes the clicked view, so the activity tells them apart by that view. Each clickable view
 * is also kept in a field here, because unbind needs it to detach the listener after the
 * activity's own fields are nulled. unbind may run only once.
 */
package com.xp.xyz.activity.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.CustomViewPager;
import com.xp.xyz.widget.DropRelativeLayout;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  /**
   * One field per view that has a listener, each used only by unbind; actionView has no matching
   * field on the activity.
   */
  private View collectView;

  private View nextTopicView;

  private View answerAView;

  private View answerBView;

  private View playVoiceView;

  private View answerCView;

  private View answerDView;

  private View actionView;

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // CustomViewPager and DropRelativeLayout are project widgets, and the cast is checked against
    // them, so the layout must use exactly these classes.
    target.vpAnswer = Utils.findRequiredViewAsType(source, R.id.vp_answer, "field 'vpAnswer'", CustomViewPager.class);
    target.llAnswerOpt = Utils.findRequiredViewAsType(source, R.id.ll_answer_opt, "field 'llAnswerOpt'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_answer_collect, "field 'ivAnswerCollect' and method 'onClick'");
    target.ivAnswerCollect = Utils.castView(view, R.id.iv_answer_collect, "field 'ivAnswerCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAnswerProgress = Utils.findRequiredViewAsType(source, R.id.tv_answer_progress, "field 'tvAnswerProgress'", TextView.class);
    target.tvAnswerPaired = Utils.findRequiredViewAsType(source, R.id.tv_answer_paired, "field 'tvAnswerPaired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_topic, "field 'tvNextTopic' and method 'onClick'");
    target.tvNextTopic = Utils.castView(view, R.id.tv_next_topic, "field 'tvNextTopic'", TextView.class);
    nextTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drlAnswerView = Utils.findRequiredViewAsType(source, R.id.drl_answer_view, "field 'drlAnswerView'", DropRelativeLayout.class);
    // This lookup passes a numeric literal as the id, so the view in the layout must carry exactly
    // that id value.
    target.contentView = Utils.findRequiredViewAsType(source, 2131296455, "field 'contentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_a, "field 'tvAnswerA' and method 'onClick'");
    target.tvAnswerA = Utils.castView(view, R.id.tv_answer_a, "field 'tvAnswerA'", TextView.class);
    answerAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_b, "field 'tvAnswerB' and method 'onClick'");
    target.tvAnswerB = Utils.castView(view, R.id.tv_answer_b, "field 'tvAnswerB'", TextView.class);
    answerBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The voice button takes part in the same onClick as the answer options, so onClick must tell
    // it apart from them by the view.
    view = Utils.findRequiredView(source, R.id.iv_play_voice, "field 'ivPlayVoice' and method 'onClick'");
    target.ivPlayVoice = Utils.castView(view, R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
    playVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_c, "field 'tvAnswerC' and method 'onClick'");
    target.tvAnswerC = Utils.castView(view, R.id.tv_answer_c, "field 'tvAnswerC'", TextView.class);
    answerCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_d, "field 'tvAnswerD' and method 'onClick'");
    target.tvAnswerD = Utils.castView(view, R.id.tv_answer_d, "field 'tvAnswerD'", TextView.class);
    answerDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click and never stored on the activity, so it is reached
    // again only through actionView.
    view = Utils.findRequiredView(source, 2131297718, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind throws instead of running the cleanup
    // again.
    this.target = null;

    target.vpAnswer = null;
    target.llAnswerOpt = null;
    target.ivAnswerCollect = null;
    target.tvAnswerProgress = null;
    target.tvAnswerPaired = null;
    target.tvNextTopic = null;
    target.drlAnswerView = null;
    target.contentView = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.ivPlayVoice = null;
    target.tvAnswerC = null;
    target.tvAnswerD = null;

    // Each listener captures the activity, so removing it here lets the views stop holding a
    // reference to the activity.
    collectView.setOnClickListener(null);
    collectView = null;
    nextTopicView.setOnClickListener(null);
    nextTopicView = null;
    answerAView.setOnClickListener(null);
    answerAView = null;
    answerBView.setOnClickListener(null);
    answerBView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
    answerCView.setOnClickListener(null);
    answerCView = null;
    answerDView.setOnClickListener(null);
    answerDView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
