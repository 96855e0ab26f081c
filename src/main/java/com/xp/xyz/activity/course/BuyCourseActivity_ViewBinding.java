/*
 * Connects BuyCourseActivity to its layout. The constructor looks up each required view in source,
 * assigns it to the matching field of the activity, and wires the coupon, points and buy views to
 * onViewClicked. It keeps those three clickable views so unbind can detach their listeners. unbind
 * clears every field the constructor set, and after that the binder cannot be used again.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewSelectConpon;

  private View viewSelectIntegral;

  private View viewBuy;

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or of another type, and names the field
    // in its message.
    target.tvSelectTeacher = Utils.findRequiredViewAsType(source, 2131297370, "field 'tvSelectTeacher'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_conpon, "field 'tvSelectConpon' and method 'onViewClicked'");
    target.tvSelectConpon = Utils.castView(view, R.id.tv_select_conpon, "field 'tvSelectConpon'", TextView.class);
    viewSelectConpon = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step posted by the previous click. A quick double tap therefore does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_integral, "field 'tvSelectIntegral' and method 'onViewClicked'");
    target.tvSelectIntegral = Utils.castView(view, R.id.tv_select_integral, "field 'tvSelectIntegral'", TextView.class);
    viewSelectIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvLanguageTitle = Utils.findRequiredViewAsType(source, R.id.tv_language_title, "field 'tvLanguageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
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

    // Removing the listeners releases the anonymous classes that reference target.
    viewSelectConpon.setOnClickListener(null);
    viewSelectConpon = null;
    viewSelectIntegral.setOnClickListener(null);
    viewSelectIntegral = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
