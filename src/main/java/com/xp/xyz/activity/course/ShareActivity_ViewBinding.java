/*
 * Connects a ShareActivity to its layout: the cover image, the platform RecyclerView, the bottom
 * LinearLayout, the cancel text and the root RelativeLayout. Cancel and root both forward clicks
 * to target.onClick, so taps on the root area and on cancel reach the same handler and must be
 * told apart by view. unbind clears all five fields and both listeners, and it throws if called
 * again.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View tvShareCancelView;

  /**
   * A raw reference to the root layout, kept so that unbind can detach its listener after
   * target.rlRoot is cleared.
   */
  private View rlRootView;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivShareCover = Utils.findRequiredViewAsType(source, R.id.iv_share_cover, "field 'ivShareCover'", ImageView.class);
    target.rvSharePlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "field 'tvShareCancel' and method 'onClick'");
    target.tvShareCancel = Utils.castView(view, R.id.tv_share_cancel, "field 'tvShareCancel'", TextView.class);
    tvShareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShareBottom = Utils.findRequiredViewAsType(source, R.id.ll_share_bottom, "field 'llShareBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onClick'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // The root layout gets a listener too, so onClick receives taps that land on it as well as
    // those on cancel.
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
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareCover = null;
    target.rvSharePlatform = null;
    target.tvShareCancel = null;
    target.llShareBottom = null;
    target.rlRoot = null;

    tvShareCancelView.setOnClickListener(null);
    tvShareCancelView = null;
    // Removing both listeners drops their captured reference to the activity.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
