/*
 * Binds a RecyclerView and a SwipeRefreshLayout from the given root into the fields of a
 * ServiceHelperActivity, and nulls them again in unbind. No click listeners are set, so unbind
 * only clears fields.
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

public class ServiceHelperActivity_ViewBinding implements Unbinder {
  private ServiceHelperActivity target;

  @UiThread
  public ServiceHelperActivity_ViewBinding(ServiceHelperActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view found is not of
    // the requested class.
    target.rvSalesServiceWechat = Utils.findRequiredViewAsType(source, R.id.rv_sales_service_wechat, "field 'rvSalesServiceWechat'", RecyclerView.class);
    target.srlServiceList = Utils.findRequiredViewAsType(source, R.id.srl_service_list, "field 'srlServiceList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHelperActivity target = this.target;
    // Because the first unbind set target to null, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSalesServiceWechat = null;
    target.srlServiceList = null;
  }
}
