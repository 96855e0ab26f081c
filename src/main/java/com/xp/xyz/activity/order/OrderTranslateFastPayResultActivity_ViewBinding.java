/*
 * Binds a state icon and a content view of a fast-translation payment result screen onto the
 * activity, then clears both in unbind. No listeners are set, and unbind may run only once.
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

public class OrderTranslateFastPayResultActivity_ViewBinding implements Unbinder {
  private OrderTranslateFastPayResultActivity target;

  @UiThread
  public OrderTranslateFastPayResultActivity_ViewBinding(OrderTranslateFastPayResultActivity target,
      View source) {
    this.target = target;

    target.ivOrderTranslateFastState = Utils.findRequiredViewAsType(source, R.id.iv_order_translate_fast_state, "field 'ivOrderTranslateFastState'", ImageView.class);
    // This view is bound as a TextView, so the activity field must be declared with a type that a
    // TextView can be assigned to.
    target.rvOrderTranslateFastContent = Utils.findRequiredViewAsType(source, R.id.rv_order_translate_fast_content, "field 'rvOrderTranslateFastContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTranslateFastPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderTranslateFastState = null;
    target.rvOrderTranslateFastContent = null;
  }
}
