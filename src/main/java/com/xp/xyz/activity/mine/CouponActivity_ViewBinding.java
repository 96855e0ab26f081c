/*
 * Finds CouponActivity's three tab titles, three indicators, three clickable tab layouts and the
 * ViewPager in a source view, and writes them into the activity's fields. Each tab layout gets a
 * debouncing listener that passes the clicked view to onViewClicked, and the layout is also kept
 * in a field here. unbind sets every bound field to null, removes the three click listeners, and
 * throws if it is called a second time.
 */
package com.xp.xyz.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Each tab layout is kept here so unbind can remove its listener after the target is cleared.
   */
  private View rlNoUseView;

  private View rlAlreadyUseView;

  private View rlOutOfDateView;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoUse = Utils.findRequiredViewAsType(source, R.id.tv_noUse, "field 'tvNoUse'", TextView.class);
    target.viewNoUse = Utils.findRequiredView(source, R.id.view_noUse, "field 'viewNoUse'");
    // The required lookup throws if the id is missing. Its message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.rl_noUse, "field 'rlNoUse' and method 'onViewClicked'");
    target.rlNoUse = Utils.castView(view, R.id.rl_noUse, "field 'rlNoUse'", RelativeLayout.class);
    rlNoUseView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAlreadyUse = Utils.findRequiredViewAsType(source, R.id.tv_alreadyUse, "field 'tvAlreadyUse'", TextView.class);
    target.viewAlreadyUse = Utils.findRequiredView(source, R.id.view_alreadyUse, "field 'viewAlreadyUse'");
    view = Utils.findRequiredView(source, R.id.rl_alreadyUse, "field 'rlAlreadyUse' and method 'onViewClicked'");
    target.rlAlreadyUse = Utils.castView(view, R.id.rl_alreadyUse, "field 'rlAlreadyUse'", RelativeLayout.class);
    rlAlreadyUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_outOfDate, "field 'tvOutOfDate'", TextView.class);
    target.viewOutOfDate = Utils.findRequiredView(source, R.id.view_outOfDate, "field 'viewOutOfDate'");
    view = Utils.findRequiredView(source, R.id.rl_outOfDate, "field 'rlOutOfDate' and method 'onViewClicked'");
    target.rlOutOfDate = Utils.castView(view, R.id.rl_outOfDate, "field 'rlOutOfDate'", RelativeLayout.class);
    rlOutOfDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoUse = null;
    target.viewNoUse = null;
    target.rlNoUse = null;
    target.tvAlreadyUse = null;
    target.viewAlreadyUse = null;
    target.rlAlreadyUse = null;
    target.tvOutOfDate = null;
    target.viewOutOfDate = null;
    target.rlOutOfDate = null;
    target.viewPager = null;

    // Removing the listeners stops later taps from calling into the activity after unbind.
    rlNoUseView.setOnClickListener(null);
    rlNoUseView = null;
    rlAlreadyUseView.setOnClickListener(null);
    rlAlreadyUseView = null;
    rlOutOfDateView.setOnClickListener(null);
    rlOutOfDateView = null;
  }
}
