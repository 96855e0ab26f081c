/*
 * Binds nine views of the points-mall order detail screen into the activity's fields: a
 * RoundImageView cover, seven text views and a relative layout. No listeners are set. Every view
 * is resolved during construction, so a layout missing any of these ids fails there rather than
 * when the activity first uses the field.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.widget.RoundImageView;
import com.xp.xyz.R;

public class OrderPointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private OrderPointDetailActivity target;

  @UiThread
  public OrderPointDetailActivity_ViewBinding(OrderPointDetailActivity target, View source) {
    this.target = target;

    target.ivPointsMallCommodityCover = Utils.findRequiredViewAsType(source, R.id.iv_points_mall_commodity_cover, "field 'ivPointsMallCommodityCover'", RoundImageView.class);
    target.tvPointsMallCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_points_mall_commodity_name, "field 'tvPointsMallCommodityName'", TextView.class);
    target.tvOrderPointsMallCommodityDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_commodity_description, "field 'tvOrderPointsMallCommodityDescription'", TextView.class);
    target.tvOrderPointsMallCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_commodity_price, "field 'tvOrderPointsMallCommodityPrice'", TextView.class);
    target.tvOrderDetailState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_state, "field 'tvOrderDetailState'", TextView.class);
    target.tvOrderDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_no, "field 'tvOrderDetailNo'", TextView.class);
    target.tvOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_date, "field 'tvOrderDetailDate'", TextView.class);
    target.tvOrderDetailPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay, "field 'tvOrderDetailPay'", TextView.class);
    target.rlOrderState = Utils.findRequiredViewAsType(source, R.id.rl_order_state, "field 'rlOrderState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After unbind, the activity's view fields are null, so activity code that touches them
    // afterwards gets a NullPointerException; this binding cannot be reused, since target stays
    // null.
    OrderPointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPointsMallCommodityCover = null;
    target.tvPointsMallCommodityName = null;
    target.tvOrderPointsMallCommodityDescription = null;
    target.tvOrderPointsMallCommodityPrice = null;
    target.tvOrderDetailState = null;
    target.tvOrderDetailNo = null;
    target.tvOrderDetailDate = null;
    target.tvOrderDetailPay = null;
    target.rlOrderState = null;
  }
}
