/*
 * Looks up the activity's swipe-refresh layout and recycler view when constructed, and clears both
 * fields on unbind. No listeners are set, so unbinding only has to null the two fields after the
 * guard against a second call.
 */
package com.xp.xyz.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view is not of the requested class.
   */
  @UiThread
  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target, View source) {
    this.target = target;

    target.srlExchangeHistory = Utils.findRequiredViewAsType(source, R.id.srl_exchange_history_order, "field 'srlExchangeHistory'", SwipeRefreshLayout.class);
    target.srvExchangeHistory = Utils.findRequiredViewAsType(source, R.id.srv_exchange_history_order, "field 'srvExchangeHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlExchangeHistory = null;
    target.srvExchangeHistory = null;
  }
}
