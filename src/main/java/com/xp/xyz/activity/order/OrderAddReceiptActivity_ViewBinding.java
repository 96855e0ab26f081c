/*
 * Binds the receipt-entry form: two edit texts before the country view, one after it, the country
 * text view, a submit button and a switch all go into the activity's fields. The country view and
 * the submit button both forward debounced clicks to the same onClick, which receives the clicked
 * view. unbind nulls all six fields and detaches both listeners, and it may run only once.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderAddReceiptActivity_ViewBinding implements Unbinder {
  private OrderAddReceiptActivity target;

  private View countryView;

  private View submitView;

  @UiThread
  public OrderAddReceiptActivity_ViewBinding(OrderAddReceiptActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so each one is saved into its private field
    // before the next lookup overwrites this variable.
    View view;
    target.etOrderAddReceiptName = Utils.findRequiredViewAsType(source, R.id.et_order_add_receipt_name, "field 'etOrderAddReceiptName'", EditText.class);
    target.etOrderAddReceiptMobile = Utils.findRequiredViewAsType(source, R.id.et_order_add_receipt_mobile, "field 'etOrderAddReceiptMobile'", EditText.class);
    // Fetched untyped once so that the same instance can be cast into its field, kept for unbind
    // and given a listener; castView throws IllegalStateException if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_order_add_receipt_country, "field 'tvOrderAddReceiptCountry' and method 'onClick'");
    target.tvOrderAddReceiptCountry = Utils.castView(view, R.id.tv_order_add_receipt_country, "field 'tvOrderAddReceiptCountry'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etOrderAddReceiptAddress = Utils.findRequiredViewAsType(source, R.id.et_order_add_receipt_address, "field 'etOrderAddReceiptAddress'", EditText.class);
    // The submit view must be an AppCompatButton, otherwise castView fails during construction.
    view = Utils.findRequiredView(source, R.id.bt_order_add_receipt_submit, "field 'btOrderAddReceiptSubmit' and method 'onClick'");
    target.btOrderAddReceiptSubmit = Utils.castView(view, R.id.bt_order_add_receipt_submit, "field 'btOrderAddReceiptSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swReceiptSetDefault = Utils.findRequiredViewAsType(source, R.id.sw_receipt_set_default, "field 'swReceiptSetDefault'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderAddReceiptName = null;
    target.etOrderAddReceiptMobile = null;
    target.tvOrderAddReceiptCountry = null;
    target.etOrderAddReceiptAddress = null;
    target.btOrderAddReceiptSubmit = null;
    target.swReceiptSetDefault = null;

    // Removing the listeners releases the activity reference captured by each anonymous listener;
    // the saved views are then dropped.
    countryView.setOnClickListener(null);
    countryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
