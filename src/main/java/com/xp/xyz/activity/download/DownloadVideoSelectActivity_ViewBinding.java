/*
 * Binds DownloadVideoSelectActivity to its layout: twelve views are looked up in the source view
 * and written into the activity's fields. Three of them, current clarity, submit and show, get
 * listeners that forward clicks to the activity's single onClick. Each lookup throws if the id is
 * absent or the view has the wrong type, so the constructor needs the full layout in place and
 * must run on the UI thread. The three clickable views are retained so unbind can detach their
 * listeners after nulling the fields, and unbind throws if run a second time.
 */
package com.xp.xyz.activity.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class DownloadVideoSelectActivity_ViewBinding implements Unbinder {
  private DownloadVideoSelectActivity target;

  /**
   * One of three views retained only for unbind. Each listener holds the final target, so removing
   * the listener is what releases the activity from these views.
   */
  private View viewCurrentClarity;

  private View viewSubmit;

  private View viewShow;

  @UiThread
  public DownloadVideoSelectActivity_ViewBinding(final DownloadVideoSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDownloadVideoCurrentClarityTitle = Utils.findRequiredViewAsType(source, R.id.tv_download_video_current_clarity_title, "field 'tvDownloadVideoCurrentClarityTitle'", TextView.class);
    // Unlike the compilation screen's binding, the current clarity text is clickable here. It is
    // fetched as a plain View first and then cast, so one reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_download_video_current_clarity, "field 'tvDownloadVideoCurrentClarity' and method 'onClick'");
    target.tvDownloadVideoCurrentClarity = Utils.castView(view, R.id.tv_download_video_current_clarity, "field 'tvDownloadVideoCurrentClarity'", TextView.class);
    viewCurrentClarity = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a fast double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbDownloadVideoSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_download_video_select_all, "field 'cbDownloadVideoSelectAll'", AppCompatCheckBox.class);
    target.tvDownloadVideoSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_download_video_selected_count, "field 'tvDownloadVideoSelectedCount'", TextView.class);
    target.rvDownloadVideoList = Utils.findRequiredViewAsType(source, R.id.rv_download_video_list, "field 'rvDownloadVideoList'", RecyclerView.class);
    target.llDownloadVideoManager = Utils.findRequiredViewAsType(source, R.id.ll_download_video_manager, "field 'llDownloadVideoManager'", LinearLayout.class);
    target.rlDownloadVideoMemorySize = Utils.findRequiredViewAsType(source, R.id.rl_download_video_memory_size, "field 'rlDownloadVideoMemorySize'", RelativeLayout.class);
    // Left as a plain View with no cast, so any widget type is accepted for this id.
    target.viewDownloadMemoryProgress = Utils.findRequiredView(source, R.id.view_download_memory_progress, "field 'viewDownloadMemoryProgress'");
    target.tvDownloadVideoMemory = Utils.findRequiredViewAsType(source, R.id.tv_download_video_memory, "field 'tvDownloadVideoMemory'", TextView.class);
    target.nsvDownloadVideoListScroll = Utils.findRequiredViewAsType(source, R.id.nsv_download_video_list_scroll, "field 'nsvDownloadVideoListScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_video_submit, "field 'tvDownloadVideoSubmit' and method 'onClick'");
    target.tvDownloadVideoSubmit = Utils.castView(view, R.id.tv_download_video_submit, "field 'tvDownloadVideoSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_video_show, "field 'tvDownloadVideoShow' and method 'onClick'");
    target.tvDownloadVideoShow = Utils.castView(view, R.id.tv_download_video_show, "field 'tvDownloadVideoShow'", TextView.class);
    viewShow = view;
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
    DownloadVideoSelectActivity target = this.target;
    // Reading target into a local before nulling the field lets the method still clear the
    // activity's fields, while any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadVideoCurrentClarityTitle = null;
    target.tvDownloadVideoCurrentClarity = null;
    target.cbDownloadVideoSelectAll = null;
    target.tvDownloadVideoSelectedCount = null;
    target.rvDownloadVideoList = null;
    target.llDownloadVideoManager = null;
    target.rlDownloadVideoMemorySize = null;
    target.viewDownloadMemoryProgress = null;
    target.tvDownloadVideoMemory = null;
    target.nsvDownloadVideoListScroll = null;
    target.tvDownloadVideoSubmit = null;
    target.tvDownloadVideoShow = null;

    // Listeners are removed through the retained references, because the matching activity fields
    // were just set to null above.
    viewCurrentClarity.setOnClickListener(null);
    viewCurrentClarity = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewShow.setOnClickListener(null);
    viewShow = null;
  }
}
