/*
 * Binds CouponAct's ten view fields to its layout and makes the three tab header layouts call
 * onViewClicked. Each lookup fails if the id is missing or has the wrong type. unbind clears the
 * fields and detaches the header listeners, and a second call throws.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CouponAct_ViewBinding implements Unbinder {
  private CouponAct target;

  /**
   * Header views kept only so unbind can remove their click listeners.
   */
  private View viewNoUseClick;
  private View viewAlreadyUseClick;
  private View viewOutOfDateClick;

  public CouponAct_ViewBinding(CouponAct target) {
    // Uses the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CouponAct_ViewBinding(final CouponAct target, View source) {
    this.target = target;

    View view;
    target.tvNoUse = Utils.findRequiredViewAsType(source, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
    // Indicator views are bound as plain View with no type cast, since only visibility is changed
    // on them.
    target.viewNoUse = Utils.findRequiredView(source, R.id.view_no_use, "field 'viewNoUse'");
    view = Utils.findRequiredView(source, R.id.rl_no_use, "field 'rlNoUse' and method 'onViewClicked'");
    target.rlNoUse = Utils.castView(view, R.id.rl_no_use, "field 'rlNoUse'", RelativeLayout.class);
    viewNoUseClick = view;
    // Debounced, so a rapid repeat tap on a header reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlreadyUse = Utils.findRequiredViewAsType(source, R.id.tv_already_use, "field 'tvAlreadyUse'", TextView.class);
    target.viewAlreadyUse = Utils.findRequiredView(source, R.id.view_already_use, "field 'viewAlreadyUse'");
    view = Utils.findRequiredView(source, R.id.rl_already_use, "field 'rlAlreadyUse' and method 'onViewClicked'");
    target.rlAlreadyUse = Utils.castView(view, R.id.rl_already_use, "field 'rlAlreadyUse'", RelativeLayout.class);
    viewAlreadyUseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'tvOutOfDate'", TextView.class);
    target.viewOutOfDate = Utils.findRequiredView(source, R.id.view_out_of_date, "field 'viewOutOfDate'");
    view = Utils.findRequiredView(source, R.id.rl_out_of_date, "field 'rlOutOfDate' and method 'onViewClicked'");
    target.rlOutOfDate = Utils.castView(view, R.id.rl_out_of_date, "field 'rlOutOfDate'", RelativeLayout.class);
    viewOutOfDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last and gets no listener here; page changes are wired in the activity.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponAct target = this.target;
    // target is cleared right after this check, so unbinding twice throws instead of repeating the
    // cleanup.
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

    // Detaching listeners stops the header views from keeping the activity reachable after unbind.
    viewNoUseClick.setOnClickListener(null);
    viewNoUseClick = null;
    viewAlreadyUseClick.setOnClickListener(null);
    viewAlreadyUseClick = null;
    viewOutOfDateClick.setOnClickListener(null);
    viewOutOfDateClick = null;
  }
}
