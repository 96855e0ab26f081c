/*
 * Finds the fragment's recycler view and refresh layout in the inflated view and assigns them,
 * failing if either is missing or has the wrong type. unbind nulls both fields and may run only
 * once per binding.
 */
package com.xp.xyz.ui.mine.fgm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class CouponFgm_ViewBinding implements Unbinder {
  private CouponFgm target;

  public CouponFgm_ViewBinding(CouponFgm target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
