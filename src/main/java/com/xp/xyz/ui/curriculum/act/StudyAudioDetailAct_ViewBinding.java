/*
 * Binds StudyAudioDetailAct's play button, seek bar, time labels, web view and title label to
 * views found by id under a source view. Debounced clicks on the play button go to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. unbind
 * clears those fields and the click listener, and it may run only once.
 */
package com.xp.xyz.ui.curriculum.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class StudyAudioDetailAct_ViewBinding implements Unbinder {
  private StudyAudioDetailAct target;

  /**
   * Holds the play button so unbind can detach the click listener it set.
   */
  private View view7f090141;

  public StudyAudioDetailAct_ViewBinding(StudyAudioDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyAudioDetailAct_ViewBinding(final StudyAudioDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f090141 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyAudioDetailAct target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.seekBar = null;
    target.tvCurrentTime = null;
    target.tvAllTime = null;
    target.webView = null;
    target.tvAudioTitle = null;

    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
