/*
 * Binds MyIntegralAct's view fields to the views in its layout and sends clicks on the back icon
 * and the rule text to the activity's onViewClicked. The constructor finds each view by id under
 * the given root, casts it and stores it on the activity. unbind clears those fields and removes
 * both click listeners. unbind may run only once, because a second call throws.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MyIntegralAct_ViewBinding implements Unbinder {
  private MyIntegralAct target;

  /**
   * Kept so that unbind can detach this view's listener after the activity's field has been
   * nulled.
   */
  private View ivBackClickView;

  private View ruleClickView;

  public MyIntegralAct_ViewBinding(MyIntegralAct target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegralAct_ViewBinding(final MyIntegralAct target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if no view with this id exists, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, and the activity tells the back and rule views
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_rule, "field 'tvIntegralRule' and method 'onViewClicked'");
    target.tvIntegralRule = Utils.castView(view, R.id.tv_integral_rule, "field 'tvIntegralRule'", TextView.class);
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound as fields only and get no listener.
    target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'tvIntegralTotal'", TextView.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIntegralAct target = this.target;
    // Because target is nulled right below, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvIntegralRule = null;
    target.tvIntegralTotal = null;
    target.tvIntegralBalance = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
