/*
 * Binds MyPunchAct's six view fields and attaches debounced click listeners to the check-in row
 * and the back icon, both calling onViewClicked, which switches on the view id. The constructor
 * finds and casts each view by id under the given root, and a missing view throws. unbind nulls
 * the fields and detaches both listeners. A second unbind throws.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MyPunchAct_ViewBinding implements Unbinder {
  private MyPunchAct target;

  /**
   * Kept so that unbind can detach this view's listener after the field has been nulled.
   */
  private View rlPunchClickView;

  private View ivBackClickView;

  public MyPunchAct_ViewBinding(MyPunchAct target) {
    // Searches the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyPunchAct_ViewBinding(final MyPunchAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPunch = Utils.findRequiredViewAsType(source, R.id.tv_punch, "field 'tvPunch'", TextView.class);
    // rl_punch is both a bound field and a click source, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.rl_punch, "field 'rlPunch' and method 'onViewClicked'");
    target.rlPunch = Utils.castView(view, R.id.rl_punch, "field 'rlPunch'", RelativeLayout.class);
    rlPunchClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, which limits duplicate sign requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPunchTotal = Utils.findRequiredViewAsType(source, R.id.tv_punch_total, "field 'tvPunchTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPunchAct target = this.target;
    // Because target is nulled right below, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvPunch = null;
    target.rlPunch = null;
    target.ivBack = null;
    target.tvPunchTotal = null;

    // Detaching the listeners drops the views' references back to the activity.
    rlPunchClickView.setOnClickListener(null);
    rlPunchClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
