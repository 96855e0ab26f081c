/*
 * Connects the three views of PaymentSelectPopupWindows to its fields from a source view, and
 * clears them again on unbind.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class PaymentSelectPopupWindows_ViewBinding implements Unbinder {
  private PaymentSelectPopupWindows target;

  @UiThread
  public PaymentSelectPopupWindows_ViewBinding(PaymentSelectPopupWindows target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rvPaymentTypeList = Utils.findRequiredViewAsType(source, R.id.rvPaymentTypeList, "field 'rvPaymentTypeList'", RecyclerView.class);
    target.tvPaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentTotalAmount, "field 'tvPaymentTotalAmount'", TextView.class);
    target.tvPaymentSubmit = Utils.findRequiredViewAsType(source, R.id.tvPaymentSubmit, "field 'tvPaymentSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSelectPopupWindows target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentTypeList = null;
    target.tvPaymentTotalAmount = null;
    target.tvPaymentSubmit = null;
  }
}
