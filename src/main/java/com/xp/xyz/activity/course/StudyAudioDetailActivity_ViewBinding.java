/*
 * Binds StudyAudioDetailActivity's play button, seek bar, two time labels, web view and title to
 * views found in a source layout, and sends play-button clicks to onViewClicked. The constructor
 * fills the target's fields in one pass, and unbind must run exactly once afterwards to drop those
 * references and the click listener.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class StudyAudioDetailActivity_ViewBinding implements Unbinder {
  private StudyAudioDetailActivity target;

  private View viewIvPlay;

  @UiThread
  public StudyAudioDetailActivity_ViewBinding(final StudyAudioDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent, so a layout without iv_play
    // fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // Kept so unbind can still detach the listener after the target's ivPlay field has been
    // cleared.
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAudioDetailActivity target = this.target;
    // A second unbind call stops here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.seekBar = null;
    target.tvCurrentTime = null;
    target.tvAllTime = null;
    target.webView = null;
    target.tvAudioTitle = null;

    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}
