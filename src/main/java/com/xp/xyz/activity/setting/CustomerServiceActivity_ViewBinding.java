/*
 * Finds the recycler view and the refresh layout by id in source and stores them on
 * CustomerServiceActivity; unbind sets both fields back to null. A lookup fails if either view is
 * absent or has another type. A second unbind throws because the stored target is already null.
 */
package com.xp.xyz.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.recyclerviewServer = Utils.findRequiredViewAsType(source, R.id.recyclerview_server, "field 'recyclerviewServer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewServer = null;
    target.refreshLayout = null;
  }
}
