/*
 * Binds the audio player screen's web view, two time labels, seek bar and five control images to
 * AudioPlayActivity. Clicks on all five images go to the activity's single onClick method. The
 * constructor keeps each clickable view in a private field so unbind can detach its listener
 * later. unbind nulls the activity's fields, removes the listeners and can run only once.
 */
package com.xp.xyz.activity.course;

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

public class AudioPlayActivity_ViewBinding implements Unbinder {

  private AudioPlayActivity target;

  /**
   * unbind needs these private references because it nulls the activity's own fields before it
   * detaches the listeners.
   */
  private View loopTypeView;
  private View previewView;
  private View playView;
  private View nextView;
  private View listView;

  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast into the activity field,
    // saved privately, then given a listener.
    View view;
    target.wvAudioDetail = Utils.findRequiredViewAsType(source, R.id.wvAudioDetail, "field 'wvAudioDetail'", WebView.class);
    target.tvAudioProgressTime = Utils.findRequiredViewAsType(source, R.id.tvAudioProgressTime, "field 'tvAudioProgressTime'", TextView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tvAudioDuration, "field 'tvAudioDuration'", TextView.class);
    // The message names both the field and onClick, so a missing view reports that both bindings
    // failed.
    view = Utils.findRequiredView(source, R.id.ivAudioLoopType, "field 'ivAudioLoopType' and method 'onClick'");
    target.ivAudioLoopType = Utils.castView(view, R.id.ivAudioLoopType, "field 'ivAudioLoopType'", ImageView.class);
    loopTypeView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on.
    // onClick must tell the five images apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudioPreview, "field 'ivAudioPreview' and method 'onClick'");
    target.ivAudioPreview = Utils.castView(view, R.id.ivAudioPreview, "field 'ivAudioPreview'", ImageView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Play uses the same onClick as the other controls, so play handling lives in the activity's
    // shared click method.
    view = Utils.findRequiredView(source, R.id.ivAudioPlay, "field 'ivAudioPlay' and method 'onClick'");
    target.ivAudioPlay = Utils.castView(view, R.id.ivAudioPlay, "field 'ivAudioPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudioNext, "field 'ivAudioNext' and method 'onClick'");
    target.ivAudioNext = Utils.castView(view, R.id.ivAudioNext, "field 'ivAudioNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudioList, "field 'ivAudioList' and method 'onClick'");
    target.ivAudioList = Utils.castView(view, R.id.ivAudioList, "field 'ivAudioList'", ImageView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar is bound only as a field; no listener is attached here.
    target.sbAudioPlayProgress = Utils.findRequiredViewAsType(source, R.id.sbAudioPlayProgress, "field 'sbAudioPlayProgress'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayActivity target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAudioDetail = null;
    target.tvAudioProgressTime = null;
    target.tvAudioDuration = null;
    target.ivAudioLoopType = null;
    target.ivAudioPreview = null;
    target.ivAudioPlay = null;
    target.ivAudioNext = null;
    target.ivAudioList = null;
    target.sbAudioPlayProgress = null;

    // Detaching each listener drops the anonymous class, which holds the final target reference to
    // the activity.
    loopTypeView.setOnClickListener(null);
    loopTypeView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    playView.setOnClickListener(null);
    playView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    listView.setOnClickListener(null);
    listView = null;
  }
}
