/*
 * Binds the single detail list of an artificial-translation payment result screen to the activity
 * and nulls it in unbind. There are no listeners, and a second unbind throws.
 */
package com.xp.xyz.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderTranslateArtificialPayResultActivity_ViewBinding implements Unbinder {
  private OrderTranslateArtificialPayResultActivity target;

  @UiThread
  public OrderTranslateArtificialPayResultActivity_ViewBinding(
      OrderTranslateArtificialPayResultActivity target, View source) {
    this.target = target;

    target.rvOrderTranslateArtificialDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_translate_artificial_detail, "field 'rvOrderTranslateArtificialDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTranslateArtificialPayResultActivity target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderTranslateArtificialDetail = null;
  }
}
