/*
 * Wires the logistics screen. Nine views are looked up from the inflated layout into the
 * activity's fields. Three views forward debounced clicks to the activity's onClick, and one
 * forwards long presses to onLongClick. The constructor must run on the UI thread once the layout
 * is in place. unbind reverses the wiring by nulling the fields and detaching every listener. The
 * four private View fields exist only so that unbind can reach the listener-bearing views again.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.lib.widget.RoundImageView;
import com.xp.xyz.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on the null state to reject a
   * second call.
   */
  private LogisticsInfoActivity target;

  private View viewMoreView;

  private View closeView;

  private View expressNoView;

  private View contentClickView;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused per id: each listener-bearing view is found here, cast into its
    // activity field when it has one, saved in a private field, and then given its listener before
    // the variable moves on to the next id.
    View view;
    target.tvLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_title, "field 'tvLogisticsTitle'", TextView.class);
    target.ivLogisticsCommodityCover = Utils.findRequiredViewAsType(source, R.id.iv_logistics_commodity_cover, "field 'ivLogisticsCommodityCover'", RoundImageView.class);
    target.tvLogisticsCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_commodity_name, "field 'tvLogisticsCommodityName'", TextView.class);
    target.tvLogisticsCommodityDescription = Utils.findRequiredViewAsType(source, R.id.tv_logistics_commodity_description, "field 'tvLogisticsCommodityDescription'", TextView.class);
    target.rvLogisticsHistory = Utils.findRequiredViewAsType(source, R.id.rv_logistics_history, "field 'rvLogisticsHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_logistics_view_more, "field 'tvLogisticsViewMore' and method 'onClick'");
    target.tvLogisticsViewMore = Utils.castView(view, R.id.tv_logistics_view_more, "field 'tvLogisticsViewMore'", TextView.class);
    viewMoreView = view;
    // The anonymous listener captures the constructor's target parameter, not this.target, so it
    // keeps the activity reachable until unbind removes it. DebouncingOnClickListener shares one
    // enabled flag across all its instances, so a second click on any bound view before it
    // re-enables on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_close, "field 'logisticsClose' and method 'onClick'");
    target.logisticsClose = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics_express_no, "field 'tvLogisticsExpressNo' and method 'onLongClick'");
    target.tvLogisticsExpressNo = Utils.castView(view, R.id.tv_logistics_express_no, "field 'tvLogisticsExpressNo'", TextView.class);
    expressNoView = view;
    // Long presses are not debounced. Returning true always reports the press as consumed,
    // whatever onLongClick does.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onLongClick(v);
        return true;
      }
    });
    target.rlLogisticsContent = Utils.findRequiredViewAsType(source, R.id.rl_logistics_content, "field 'rlLogisticsContent'", RelativeLayout.class);
    // This view has no activity field and is looked up only to receive a click listener, which is
    // why the failure message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_logistics_commodity_cover2, "method 'onClick'");
    contentClickView = view;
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
    LogisticsInfoActivity target = this.target;
    // The first call nulls this.target, so any later call reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsTitle = null;
    target.ivLogisticsCommodityCover = null;
    target.tvLogisticsCommodityName = null;
    target.tvLogisticsCommodityDescription = null;
    target.rvLogisticsHistory = null;
    target.tvLogisticsViewMore = null;
    target.logisticsClose = null;
    target.tvLogisticsExpressNo = null;
    target.rlLogisticsContent = null;

    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    expressNoView.setOnLongClickListener(null);
    expressNoView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
  }
}
