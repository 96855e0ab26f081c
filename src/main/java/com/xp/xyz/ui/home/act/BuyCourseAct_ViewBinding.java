/*
 * Binds BuyCourseAct's views by id and sends clicks on the teacher, coupon, points and buy views
 * to its onViewClicked, where the view's id picks the action. unbind undoes all of this. The
 * constructor must run before the activity uses its bound fields, and unbind may run only once.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class BuyCourseAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private BuyCourseAct target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after it nulls the
   * activity's fields.
   */
  private View selectTeacherView;
  private View selectConponView;
  private View selectIntegralView;
  private View buyView;

  public BuyCourseAct_ViewBinding(BuyCourseAct target) {
    // When no root is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCourseAct_ViewBinding(final BuyCourseAct target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with this description. Otherwise the
    // view is cast to the field's type and given a debounced listener that forwards the clicked
    // view to onViewClicked. The same pattern repeats for the next three clickable views.
    view = Utils.findRequiredView(source, R.id.tv_select_teacher, "field 'tvSelectTeacher' and method 'onViewClicked'");
    target.tvSelectTeacher = Utils.castView(view, R.id.tv_select_teacher, "field 'tvSelectTeacher'", TextView.class);
    selectTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_conpon, "field 'tvSelectConpon' and method 'onViewClicked'");
    target.tvSelectConpon = Utils.castView(view, R.id.tv_select_conpon, "field 'tvSelectConpon'", TextView.class);
    selectConponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_integral, "field 'tvSelectIntegral' and method 'onViewClicked'");
    target.tvSelectIntegral = Utils.castView(view, R.id.tv_select_integral, "field 'tvSelectIntegral'", TextView.class);
    selectIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound without any click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvLanguageTitle = Utils.findRequiredViewAsType(source, R.id.tv_language_title, "field 'tvLanguageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCourseAct target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTeacher = null;
    target.tvSelectConpon = null;
    target.tvSelectIntegral = null;
    target.btnBuy = null;
    target.recyclerView = null;
    target.tvIntegralMoney = null;
    target.tvPayMoney = null;
    target.tvLanguageTitle = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    selectTeacherView.setOnClickListener(null);
    selectTeacherView = null;
    selectConponView.setOnClickListener(null);
    selectConponView = null;
    selectIntegralView.setOnClickListener(null);
    selectIntegralView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
