/*
 * Binds the text views, answer list and voice button of an AnswerFragment to its fields, and sends
 * taps on the voice button to the fragment's onClick through a debouncing listener. Every lookup
 * is required, so one missing id stops construction with an exception. unbind nulls all nine
 * fields and then detaches the listener. It relies on the constructor having run and may run only
 * once.
 */
package com.xp.xyz.fragment.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  /**
   * Kept only so unbind can take the listener off the voice button.
   */
  private View playVoiceView;

  @UiThread
  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    target.tvAnswerTopic = Utils.findRequiredViewAsType(source, R.id.tv_answer_topic, "field 'tvAnswerTopic'", TextView.class);
    target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", RecyclerView.class);
    target.tvAnswerSuccess = Utils.findRequiredViewAsType(source, R.id.tv_answer_success, "field 'tvAnswerSuccess'", TextView.class);
    target.tvAnswerFailed = Utils.findRequiredViewAsType(source, R.id.tv_answer_failed, "field 'tvAnswerFailed'", TextView.class);
    target.tvTopicNumber = Utils.findRequiredViewAsType(source, R.id.tv_topic_number, "field 'tvTopicNumber'", TextView.class);
    target.tvAnswerDescription = Utils.findRequiredViewAsType(source, R.id.tv_answer_description, "field 'tvAnswerDescription'", TextView.class);
    target.tvAnswerOptTips = Utils.findRequiredViewAsType(source, R.id.tv_answer_opt_tips, "field 'tvAnswerOptTips'", TextView.class);
    // The view is found once and then cast, because it fills the ivPlayVoice field and also gets
    // the click handler.
    view = Utils.findRequiredView(source, R.id.iv_play_voice, "field 'ivPlayVoice' and method 'onClick'");
    target.ivPlayVoice = Utils.castView(view, R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
    playVoiceView = view;
    // The debouncing listener keeps a rapid second tap from reaching onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAnswerTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_topic_title, "field 'tvAnswerTopicTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerTopic = null;
    target.rvAnswerList = null;
    target.tvAnswerSuccess = null;
    target.tvAnswerFailed = null;
    target.tvTopicNumber = null;
    target.tvAnswerDescription = null;
    target.tvAnswerOptTips = null;
    target.ivPlayVoice = null;
    target.tvAnswerTopicTitle = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // a fragment whose fields are null.
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
  }
}
