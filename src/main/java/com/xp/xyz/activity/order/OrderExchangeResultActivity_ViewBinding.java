/*
 * Binds the exchange-result screen's state image, state text and logistics link into the activity;
 * the link forwards debounced clicks to the activity's onClick. unbind nulls the three fields and
 * removes that single listener, and it throws if called twice.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderExchangeResultActivity_ViewBinding implements Unbinder {
  private OrderExchangeResultActivity target;

  /**
   * Held only so that unbind can clear the link's listener.
   */
  private View viewLogisticsView;

  @UiThread
  public OrderExchangeResultActivity_ViewBinding(OrderExchangeResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivOrderExchangeState = Utils.findRequiredViewAsType(source, R.id.iv_order_exchange_state, "field 'ivOrderExchangeState'", ImageView.class);
    target.tvOrderExchangeState = Utils.findRequiredViewAsType(source, R.id.tv_order_exchange_state, "field 'tvOrderExchangeState'", TextView.class);
    // The link is fetched untyped first so the same view can be cast to TextView for the field,
    // saved for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_order_exchange_view_logistics, "field 'tvOrderExchangeViewLogistics' and method 'onClick'");
    target.tvOrderExchangeViewLogistics = Utils.castView(view, R.id.tv_order_exchange_view_logistics, "field 'tvOrderExchangeViewLogistics'", TextView.class);
    viewLogisticsView = view;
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
    OrderExchangeResultActivity target = this.target;
    // The first unbind nulls target, so any repeat call throws here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderExchangeState = null;
    target.tvOrderExchangeState = null;
    target.tvOrderExchangeViewLogistics = null;

    viewLogisticsView.setOnClickListener(null);
    viewLogisticsView = null;
  }
}
