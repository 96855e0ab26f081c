/*
 * Binds the coupon screen's tab strip and pager into fields of MineCouponActivity. The constructor
 * looks both views up in the source view and assigns them, and unbind clears them again. No click
 * handlers are attached, so unbind only has fields to clear, and it may run once after the
 * constructor.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class MineCouponActivity_ViewBinding implements Unbinder {
  private MineCouponActivity target;

  @UiThread
  public MineCouponActivity_ViewBinding(MineCouponActivity target, View source) {
    this.target = target;

    target.tlMineCouponTab = Utils.findRequiredViewAsType(source, 2131297680, "field 'tlMineCouponTab'", CustomTabLayout.class);
    target.vpMineCoupon = Utils.findRequiredViewAsType(source, 2131298210, "field 'vpMineCoupon'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouponActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMineCouponTab = null;
    target.vpMineCoupon = null;
  }
}
