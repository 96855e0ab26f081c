/*
 * Connects OfflineAudioPlayActivity to its player layout. A WebView, the progress and duration
 * texts, a seek bar and five image buttons are found in the source view and stored in the
 * activity. The loop type, preview, play, next and list buttons all route clicks through
 * debouncing listeners to the activity's one onClick, which has to branch on the clicked view's
 * id. The unbind method nulls the nine fields and then detaches the five listeners through
 * references retained for that purpose.
 */
package com.xp.xyz.activity.download;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OfflineAudioPlayActivity_ViewBinding implements Unbinder {
  private OfflineAudioPlayActivity target;

  /**
   * Each of the five fields like this one keeps a clickable view, so unbind can remove its
   * listener even after the matching activity field is set to null.
   */
  private View viewLoopType;

  private View viewPreview;

  private View viewPlay;

  private View viewNext;

  private View viewList;

  @UiThread
  public OfflineAudioPlayActivity_ViewBinding(final OfflineAudioPlayActivity target,
      View source) {
    this.target = target;

    View view;
    target.wvAudioDetail = Utils.findRequiredViewAsType(source, R.id.wv_audio_detail, "field 'wvAudioDetail'", WebView.class);
    target.tvAudioProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_progress_time, "field 'tvAudioProgressTime'", TextView.class);
    // This binding attaches no listener to the seek bar; it only fills the field.
    target.sbAudioPlayProgress = Utils.findRequiredViewAsType(source, R.id.sb_audio_play_progress, "field 'sbAudioPlayProgress'", AppCompatSeekBar.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    // Fetched untyped first because the reference is needed both for the ImageView field, through
    // castView, and for the listener. A non-ImageView at this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.iv_audio_loop_type, "field 'ivAudioLoopType' and method 'onClick'");
    target.ivAudioLoopType = Utils.castView(view, R.id.iv_audio_loop_type, "field 'ivAudioLoopType'", ImageView.class);
    viewLoopType = view;
    // The anonymous listener captures the final target parameter, which is why unbind has to
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_preview, "field 'ivAudioPreview' and method 'onClick'");
    target.ivAudioPreview = Utils.castView(view, R.id.iv_audio_preview, "field 'ivAudioPreview'", ImageView.class);
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onClick'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_next, "field 'ivAudioNext' and method 'onClick'");
    target.ivAudioNext = Utils.castView(view, R.id.iv_audio_next, "field 'ivAudioNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_list, "field 'ivAudioList' and method 'onClick'");
    target.ivAudioList = Utils.castView(view, R.id.iv_audio_list, "field 'ivAudioList'", ImageView.class);
    viewList = view;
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
    OfflineAudioPlayActivity target = this.target;
    // Guards against a double unbind: the first call sets target to null below, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAudioDetail = null;
    target.tvAudioProgressTime = null;
    target.sbAudioPlayProgress = null;
    target.tvAudioDuration = null;
    target.ivAudioLoopType = null;
    target.ivAudioPreview = null;
    target.ivAudioPlay = null;
    target.ivAudioNext = null;
    target.ivAudioList = null;

    // The listeners are removed only after the fields are cleared, which cuts the last references
    // these views hold to the activity.
    viewLoopType.setOnClickListener(null);
    viewLoopType = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewList.setOnClickListener(null);
    viewList = null;
  }
}
