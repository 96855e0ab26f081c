/*
 * Looks up the views of DownloadCompilationSelectActivity inside a source view, stores them in the
 * activity's fields, and wires the submit and show buttons to the activity's onClick. The unbind
 * method reverses all of this. The constructor must run on the UI thread once the layout with
 * these ids is in place, because each lookup throws if its id is absent or the view has another
 * type. The target and both clickable views are kept in fields so unbind can clear the activity's
 * fields and detach the listeners. A second unbind throws instead of repeating the work.
 */
package com.xp.xyz.activity.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class DownloadCompilationSelectActivity_ViewBinding implements Unbinder {
  private DownloadCompilationSelectActivity target;

  /**
   * Kept so unbind can remove the listener on the submit view. That listener captures the target,
   * so leaving it attached would keep the activity reachable from the view.
   */
  private View viewSubmit;

  private View viewShow;

  @UiThread
  public DownloadCompilationSelectActivity_ViewBinding(final DownloadCompilationSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDownloadVideoCurrentClarity = Utils.findRequiredViewAsType(source, R.id.tv_download_video_current_clarity, "field 'tvDownloadVideoCurrentClarity'", TextView.class);
    target.tvDownloadVideoCurrentClarityTitle = Utils.findRequiredViewAsType(source, R.id.tv_download_video_current_clarity_title, "field 'tvDownloadVideoCurrentClarityTitle'", TextView.class);
    target.cbDownloadVideoSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_download_video_select_all, "field 'cbDownloadVideoSelectAll'", AppCompatCheckBox.class);
    target.tvDownloadVideoSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_download_video_selected_count, "field 'tvDownloadVideoSelectedCount'", TextView.class);
    target.rvDownloadVideoList = Utils.findRequiredViewAsType(source, R.id.rv_download_video_list, "field 'rvDownloadVideoList'", RecyclerView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.viewDownloadMemoryProgress = Utils.findRequiredView(source, R.id.view_download_memory_progress, "field 'viewDownloadMemoryProgress'");
    target.tvDownloadVideoMemory = Utils.findRequiredViewAsType(source, R.id.tv_download_video_memory, "field 'tvDownloadVideoMemory'", TextView.class);
    // This view is both a field and a click source. The description string names both, and it
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_download_video_submit, "field 'tvDownloadVideoSubmit' and method 'onClick'");
    target.tvDownloadVideoSubmit = Utils.castView(view, R.id.tv_download_video_submit, "field 'tvDownloadVideoSubmit'", TextView.class);
    viewSubmit = view;
    // Both clickable views forward to the same onClick, so the activity must tell them apart by
    // the id of v.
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
    DownloadCompilationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadVideoCurrentClarity = null;
    target.tvDownloadVideoCurrentClarityTitle = null;
    target.cbDownloadVideoSelectAll = null;
    target.tvDownloadVideoSelectedCount = null;
    target.rvDownloadVideoList = null;
    target.viewDownloadMemoryProgress = null;
    target.tvDownloadVideoMemory = null;
    target.tvDownloadVideoSubmit = null;
    target.tvDownloadVideoShow = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewShow.setOnClickListener(null);
    viewShow = null;
  }
}
