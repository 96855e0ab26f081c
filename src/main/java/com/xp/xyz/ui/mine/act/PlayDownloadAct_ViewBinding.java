/*
 * Binds PlayDownloadAct's auto-play and download text views by id and sends their clicks,
 * debounced, to its onViewClicked. The one-argument constructor binds against the window's decor
 * view. unbind nulls the fields, removes both click listeners and throws IllegalStateException if
 * called twice.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class PlayDownloadAct_ViewBinding implements Unbinder {
  private PlayDownloadAct target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view7f0903bc;

  private View view7f0903e1;

  public PlayDownloadAct_ViewBinding(PlayDownloadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayDownloadAct_ViewBinding(final PlayDownloadAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_auto_play, "field 'tvAutoPlay' and method 'onViewClicked'");
    target.tvAutoPlay = Utils.castView(view, R.id.tv_auto_play, "field 'tvAutoPlay'", TextView.class);
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayDownloadAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoPlay = null;
    target.tvDownload = null;

    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
