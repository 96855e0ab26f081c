/*
 * Binds CourseIntroductionAct's view fields to views found by id in a source view, and attaches
 * click listeners that route to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source. The five clickable views (three tab rows, the service text
 * and the buy button) are also kept in private fields so unbind can remove their listeners. unbind
 * clears every target field and may run only once.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseIntroductionAct_ViewBinding implements Unbinder {
  private CourseIntroductionAct target;

  /**
   * Held only so unbind can detach the listener. target.rlPrimary is nulled separately.
   */
  private View rlPrimaryView;
  private View rlMiddleView;
  private View rlAdvancedView;
  private View tvServerView;
  private View btnBuyView;

  public CourseIntroductionAct_ViewBinding(CourseIntroductionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseIntroductionAct_ViewBinding(final CourseIntroductionAct target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once untyped, cast into the typed field,
    // then kept for unbind.
    View view;
    target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.tv_primary, "field 'tvPrimary'", TextView.class);
    target.viewPrimary = Utils.findRequiredView(source, R.id.view_primary, "field 'viewPrimary'");
    // findRequiredView throws when the id is not in the source view. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_primary, "field 'rlPrimary' and method 'onViewClicked'");
    target.rlPrimary = Utils.castView(view, R.id.rl_primary, "field 'rlPrimary'", RelativeLayout.class);
    rlPrimaryView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. A single tap therefore reaches
    // onViewClicked once, with the clicked view, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    view = Utils.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle' and method 'onViewClicked'");
    target.rlMiddle = Utils.castView(view, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    rlMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'tvAdvanced'", TextView.class);
    target.viewAdvanced = Utils.findRequiredView(source, R.id.view_advanced, "field 'viewAdvanced'");
    view = Utils.findRequiredView(source, R.id.rl_advanced, "field 'rlAdvanced' and method 'onViewClicked'");
    target.rlAdvanced = Utils.castView(view, R.id.rl_advanced, "field 'rlAdvanced'", RelativeLayout.class);
    rlAdvancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager gets no listener here; the activity wires its page changes through
    // ViewPagerFgmUtil.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onViewClicked'");
    target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
    tvServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIntroductionAct target = this.target;
    // A second call fails fast, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrimary = null;
    target.viewPrimary = null;
    target.rlPrimary = null;
    target.tvMiddle = null;
    target.viewMiddle = null;
    target.rlMiddle = null;
    target.tvAdvanced = null;
    target.viewAdvanced = null;
    target.rlAdvanced = null;
    target.viewPager = null;
    target.tvServer = null;
    target.btnBuy = null;
    target.tvMoney = null;

    // Listeners are removed so these views stop referencing the activity through the anonymous
    // listener classes.
    rlPrimaryView.setOnClickListener(null);
    rlPrimaryView = null;
    rlMiddleView.setOnClickListener(null);
    rlMiddleView = null;
    rlAdvancedView.setOnClickListener(null);
    rlAdvancedView = null;
    tvServerView.setOnClickListener(null);
    tvServerView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
