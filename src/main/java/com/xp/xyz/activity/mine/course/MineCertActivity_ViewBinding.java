/*
 * Connects a MineCertActivity to its swipe-refresh container and its RecyclerView by looking both
 * up by id in the given root view. The fields stay set until unbind clears them, after which the
 * activity must not use them.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class MineCertActivity_ViewBinding implements Unbinder {
  private MineCertActivity target;

  @UiThread
  public MineCertActivity_ViewBinding(MineCertActivity target, View source) {
    this.target = target;

    target.srlMineCert = Utils.findRequiredViewAsType(source, R.id.srl_mine_cert, "field 'srlMineCert'", SwipeRefreshLayout.class);
    target.rvMineCert = Utils.findRequiredViewAsType(source, R.id.rv_mine_cert, "field 'rvMineCert'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCertActivity target = this.target;
    // A second unbind finds target already null and throws, so the activity must release this
    // binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMineCert = null;
    target.rvMineCert = null;
  }
}
