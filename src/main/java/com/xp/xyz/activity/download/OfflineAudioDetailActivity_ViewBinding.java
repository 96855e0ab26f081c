/*
 * Binds OfflineAudioDetailActivity's views. The constructor assigns all eight required views to
 * the activity's fields. Only the play image gets a click listener, and it calls the no-argument
 * onViewClicked. unbind nulls the fields, detaches that listener and throws if the bindings were
 * already cleared.
 */
package com.xp.xyz.activity.download;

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

public class OfflineAudioDetailActivity_ViewBinding implements Unbinder {
  private OfflineAudioDetailActivity target;

  /**
   * Kept so unbind can remove the play button's listener after the activity's fields are nulled.
   */
  private View playView;

  @UiThread
  public OfflineAudioDetailActivity_ViewBinding(OfflineAudioDetailActivity target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a fast double tap does not toggle play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvAudioDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_detail_title, "field 'tvAudioDetailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineAudioDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tvCurrentTime = null;
    target.ivPlay = null;
    target.tvAllTime = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.webView = null;
    target.tvAudioDetailTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    playView.setOnClickListener(null);
    playView = null;
  }
}
