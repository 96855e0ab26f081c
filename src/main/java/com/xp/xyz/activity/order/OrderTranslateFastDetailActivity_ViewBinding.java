/*
 * Binds seven display-only views of a fast-translation order detail screen onto the activity: an
 * icon and six text fields. unbind nulls them in the same order. No click listeners are attached,
 * so the target is the binding's only state. unbind may be called once; a second call throws.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderTranslateFastDetailActivity_ViewBinding implements Unbinder {
  private OrderTranslateFastDetailActivity target;

  @UiThread
  public OrderTranslateFastDetailActivity_ViewBinding(OrderTranslateFastDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws during construction if its id is absent or the view is not of the given
    // class. This way the activity never receives a partly filled set of fields without an error.
    target.ivOrderTranslateIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_translate_icon, "field 'ivOrderTranslateIcon'", ImageView.class);
    target.tvOrderTranslateState = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_state, "field 'tvOrderTranslateState'", TextView.class);
    target.tvOrderTranslateContent = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_content, "field 'tvOrderTranslateContent'", TextView.class);
    target.tvOrderTranslateNo = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_no, "field 'tvOrderTranslateNo'", TextView.class);
    target.tvOrderTranslateDate = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_date, "field 'tvOrderTranslateDate'", TextView.class);
    target.tvOrderTranslatePayment = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_payment, "field 'tvOrderTranslatePayment'", TextView.class);
    target.tvOrderTranslatePay = Utils.findRequiredViewAsType(source, R.id.tv_order_translate_pay, "field 'tvOrderTranslatePay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTranslateFastDetailActivity target = this.target;
    // The target's null state doubles as the marker that the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null. Any later use must check for null first.
    target.ivOrderTranslateIcon = null;
    target.tvOrderTranslateState = null;
    target.tvOrderTranslateContent = null;
    target.tvOrderTranslateNo = null;
    target.tvOrderTranslateDate = null;
    target.tvOrderTranslatePayment = null;
    target.tvOrderTranslatePay = null;
  }
}
