/*
 * Attaches the views of a points-mall order screen to fields of the target activity and sends
 * clicks on five of them to that activity's onClick. The constructor finds each view in source by
 * id, casts it to the field's type and assigns it. For each clickable view, the binding also keeps
 * its own reference so the listener can be removed later. unbind reverses all of this: it nulls
 * the activity's fields and then detaches the listeners. It may run only once; a second call
 * throws.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.lib.widget.RoundImageView;
import com.xp.xyz.R;

public class OrderPointsCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is the only
   * record that the bindings are cleared.
   */
  private OrderPointsCommodityActivity target;

  /**
   * These five View fields hold the clickable views separately from the activity's fields. unbind
   * clears the activity's fields first, so it needs these copies to detach the listeners
   * afterwards.
   */
  private View viewOrderPointsMallAddReceipt;

  private View viewOrderPointsMallReceipt;

  private View viewReduceCommodity;

  private View viewAddCommodity;

  private View viewOrderPointsMallSubmit;

  /**
   * Runs on the main thread because it touches views. Each required lookup fails here if source
   * lacks the id or the view is of another class, so the layout must contain every id listed
   * below.
   */
  @UiThread
  public OrderPointsCommodityActivity_ViewBinding(final OrderPointsCommodityActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only labels the field and method in the failure message when the view
    // is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_order_points_mall_add_receipt, "field 'tvOrderPointsMallAddReceipt' and method 'onClick'");
    target.tvOrderPointsMallAddReceipt = Utils.castView(view, R.id.tv_order_points_mall_add_receipt, "field 'tvOrderPointsMallAddReceipt'", TextView.class);
    viewOrderPointsMallAddReceipt = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives while the first is still
    // being handled. This keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick(v), so the activity has to tell the taps
        // apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_points_mall_receipt, "field 'rlOrderPointsMallReceipt' and method 'onClick'");
    target.rlOrderPointsMallReceipt = Utils.castView(view, R.id.rl_order_points_mall_receipt, "field 'rlOrderPointsMallReceipt'", RelativeLayout.class);
    viewOrderPointsMallReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so the binding
    // keeps no reference to them.
    target.tvOrderPointsMallAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_address, "field 'tvOrderPointsMallAddress'", TextView.class);
    target.tvOrderPointsMallName = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_name, "field 'tvOrderPointsMallName'", TextView.class);
    target.tvOrderPointsMallMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_mobile, "field 'tvOrderPointsMallMobile'", TextView.class);
    target.rlOrderPointsMallCommodityCard = Utils.findRequiredViewAsType(source, R.id.rl_order_points_mall_commodity_card, "field 'rlOrderPointsMallCommodityCard'", RelativeLayout.class);
    target.ivOrderPointsMallCommodityCover = Utils.findRequiredViewAsType(source, R.id.iv_order_points_mall_commodity_cover, "field 'ivOrderPointsMallCommodityCover'", RoundImageView.class);
    target.tvOrderPointsMallCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_commodity_name, "field 'tvOrderPointsMallCommodityName'", TextView.class);
    target.tvOrderPointsMallCommodityDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_commodity_description, "field 'tvOrderPointsMallCommodityDescription'", TextView.class);
    target.tvOrderPointsMallCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_commodity_price, "field 'tvOrderPointsMallCommodityPrice'", TextView.class);
    // The reduce and add icons are wired the same way. Both taps reach onClick and are told apart
    // by view id, with the count shown in tvCommodityNum between them.
    view = Utils.findRequiredView(source, R.id.iv_reduce_commodity, "field 'ivReduceCommodity' and method 'onClick'");
    target.ivReduceCommodity = Utils.castView(view, R.id.iv_reduce_commodity, "field 'ivReduceCommodity'", ImageView.class);
    viewReduceCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_commodity, "field 'ivAddCommodity' and method 'onClick'");
    target.ivAddCommodity = Utils.castView(view, R.id.iv_add_commodity, "field 'ivAddCommodity'", ImageView.class);
    viewAddCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderPointsMallSum = Utils.findRequiredViewAsType(source, R.id.tv_order_points_mall_sum, "field 'tvOrderPointsMallSum'", TextView.class);
    // The submit button is the last clickable view bound. If any earlier lookup fails, the
    // constructor stops there and no later listener is attached.
    view = Utils.findRequiredView(source, R.id.bt_order_points_mall_submit, "field 'btOrderPointsMallSubmit' and method 'onClick'");
    target.btOrderPointsMallSubmit = Utils.castView(view, R.id.bt_order_points_mall_submit, "field 'btOrderPointsMallSubmit'", AppCompatButton.class);
    viewOrderPointsMallSubmit = view;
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
    // The target is copied to a local and the field is nulled before any other work. A repeated
    // unbind then meets null and throws instead of clearing the fields a second time.
    OrderPointsCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null. Any code that uses them after unbind must
    // check for null.
    target.tvOrderPointsMallAddReceipt = null;
    target.rlOrderPointsMallReceipt = null;
    target.tvOrderPointsMallAddress = null;
    target.tvOrderPointsMallName = null;
    target.tvOrderPointsMallMobile = null;
    target.rlOrderPointsMallCommodityCard = null;
    target.ivOrderPointsMallCommodityCover = null;
    target.tvOrderPointsMallCommodityName = null;
    target.tvOrderPointsMallCommodityDescription = null;
    target.tvOrderPointsMallCommodityPrice = null;
    target.ivReduceCommodity = null;
    target.tvCommodityNum = null;
    target.ivAddCommodity = null;
    target.tvOrderPointsMallSum = null;
    target.btOrderPointsMallSubmit = null;

    // These references cannot be null here. The constructor either set all five or threw, and the
    // target check above stops a second pass.
    viewOrderPointsMallAddReceipt.setOnClickListener(null);
    viewOrderPointsMallAddReceipt = null;
    viewOrderPointsMallReceipt.setOnClickListener(null);
    viewOrderPointsMallReceipt = null;
    viewReduceCommodity.setOnClickListener(null);
    viewReduceCommodity = null;
    viewAddCommodity.setOnClickListener(null);
    viewAddCommodity = null;
    viewOrderPointsMallSubmit.setOnClickListener(null);
    viewOrderPointsMallSubmit = null;
  }
}
