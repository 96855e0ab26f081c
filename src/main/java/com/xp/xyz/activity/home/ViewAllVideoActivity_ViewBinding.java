/*
 * Binds the refresh layout and the list of a ViewAllVideoActivity from the given root into its
 * fields, and nulls them in unbind. No listeners are set.
 */
package com.xp.xyz.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ViewAllVideoActivity_ViewBinding implements Unbinder {
  private ViewAllVideoActivity target;

  @UiThread
  public ViewAllVideoActivity_ViewBinding(ViewAllVideoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw IllegalStateException, which
    // names the field in its message.
    target.srlViewAllList = Utils.findRequiredViewAsType(source, R.id.srl_view_all_list, "field 'srlViewAllList'", SwipeRefreshLayout.class);
    target.rvViewAllList = Utils.findRequiredViewAsType(source, R.id.rv_view_all_list, "field 'rvViewAllList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllVideoActivity target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlViewAllList = null;
    target.rvViewAllList = null;
  }
}
