/*
 * Binds the discount-detail screen. Six views are bound into the activity's fields. Five views get
 * debounced click listeners that all call the activity's onClick, including an out_click view and
 * a title view that has no field. The constructor keeps each listener-bearing view in a private
 * field so that unbind can detach it later. unbind nulls the six activity fields first, then
 * clears the five listeners, and throws if it is called again.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderDiscountDetailActivity_ViewBinding implements Unbinder {
  private OrderDiscountDetailActivity target;

  /**
   * This view and the four below are held only so that unbind can remove their click listeners.
   */
  private View outClickView;

  private View discountCancelView;

  private View singleBuyView;

  private View createGroupView;

  private View bottomClickView;

  @UiThread
  public OrderDiscountDetailActivity_ViewBinding(OrderDiscountDetailActivity target,
      View source) {
    // The price and buy-button ids are the same ones OrderBuyCourseActivity_ViewBinding binds, so
    // the layout behind this screen must define them too.
    this.target = target;

    View view;
    // Stored as a plain View with no cast, so any view type carrying this id is accepted.
    view = Utils.findRequiredView(source, R.id.out_click, "field 'outClick' and method 'onClick'");
    target.outClick = view;
    outClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_buy_course_discount_cancel, "field 'tvOrderBuyCourseDiscountCancel' and method 'onClick'");
    target.tvOrderBuyCourseDiscountCancel = Utils.castView(view, R.id.tv_order_buy_course_discount_cancel, "field 'tvOrderBuyCourseDiscountCancel'", TextView.class);
    discountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views only fill fields and get no listener.
    target.rvOrderBuyCourseDiscountList = Utils.findRequiredViewAsType(source, R.id.rv_order_buy_course_discount_list, "field 'rvOrderBuyCourseDiscountList'", RecyclerView.class);
    target.tvOrderBuyCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_course_price, "field 'tvOrderBuyCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_buy_course_single, "field 'btOrderBuyCourseSingle' and method 'onClick'");
    target.btOrderBuyCourseSingle = Utils.castView(view, R.id.bt_order_buy_course_single, "field 'btOrderBuyCourseSingle'", AppCompatButton.class);
    singleBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_buy_course_create_group, "field 'btOrderBuyCourseCreateGroup' and method 'onClick'");
    target.btOrderBuyCourseCreateGroup = Utils.castView(view, R.id.bt_order_buy_course_create_group, "field 'btOrderBuyCourseCreateGroup'", AppCompatButton.class);
    createGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Has no activity field; it is looked up only so that its click reaches onClick.
    view = Utils.findRequiredView(source, R.id.tv_order_buy_course_group_title2, "method 'onClick'");
    bottomClickView = view;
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
    OrderDiscountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields does not detach the listeners, which still hold the activity
    // through the captured parameter until they are cleared below.
    target.outClick = null;
    target.tvOrderBuyCourseDiscountCancel = null;
    target.rvOrderBuyCourseDiscountList = null;
    target.tvOrderBuyCoursePrice = null;
    target.btOrderBuyCourseSingle = null;
    target.btOrderBuyCourseCreateGroup = null;

    outClickView.setOnClickListener(null);
    outClickView = null;
    discountCancelView.setOnClickListener(null);
    discountCancelView = null;
    singleBuyView.setOnClickListener(null);
    singleBuyView = null;
    createGroupView.setOnClickListener(null);
    createGroupView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
  }
}
