/*
 * Binds the receipt-address list, its pull-to-refresh container and an add button onto the
 * activity. Taps on the add button are sent to target.onClick. Only the button gets a listener, so
 * only it is also kept in a binding field for unbind to detach. unbind nulls the three activity
 * fields and may be called only once.
 */
package com.xp.xyz.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderSelectReceiptActivity_ViewBinding implements Unbinder {
  private OrderSelectReceiptActivity target;

  /**
   * A second reference to the add button, so unbind can remove its listener after the activity's
   * own field has been nulled.
   */
  private View viewOrderSelectReceiptAdd;

  @UiThread
  public OrderSelectReceiptActivity_ViewBinding(final OrderSelectReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails during construction if the id is missing or the view is of
    // another class, instead of leaving a null field.
    target.rvOrderSelectReceiptAddressList = Utils.findRequiredViewAsType(source, R.id.rv_order_select_receipt_address_list, "field 'rvOrderSelectReceiptAddressList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_select_receipt_add, "field 'btOrderSelectReceiptAdd' and method 'onClick'");
    target.btOrderSelectReceiptAdd = Utils.castView(view, R.id.bt_order_select_receipt_add, "field 'btOrderSelectReceiptAdd'", AppCompatButton.class);
    viewOrderSelectReceiptAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.srlOrderSelectReceiptAddressList = Utils.findRequiredViewAsType(source, R.id.srl_order_select_receipt_address_list, "field 'srlOrderSelectReceiptAddressList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSelectReceiptActivity target = this.target;
    // A null target means unbind has already run. A repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderSelectReceiptAddressList = null;
    target.btOrderSelectReceiptAdd = null;
    target.srlOrderSelectReceiptAddressList = null;

    // Detaching the listener stops later taps from calling onClick on an activity whose fields are
    // now null.
    viewOrderSelectReceiptAdd.setOnClickListener(null);
    viewOrderSelectReceiptAdd = null;
  }
}
