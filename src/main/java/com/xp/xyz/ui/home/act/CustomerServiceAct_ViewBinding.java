/*
 * Binds CustomerServiceAct's list and refresh-layout fields from a source view, which defaults to
 * the window's decor view, and nulls them again on unbind. A second unbind throws
 * IllegalStateException. No click listeners are attached, so nothing else needs clearing.
 */
package com.xp.xyz.ui.home.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class CustomerServiceAct_ViewBinding implements Unbinder {
  private CustomerServiceAct target;

  public CustomerServiceAct_ViewBinding(CustomerServiceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceAct_ViewBinding(CustomerServiceAct target, View source) {
    this.target = target;

    // Both views must exist in the layout, or findRequiredViewAsType throws.
    target.recyclerviewServer = Utils.findRequiredViewAsType(source, R.id.recyclerview_server, "field 'recyclerviewServer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewServer = null;
    target.refreshLayout = null;
  }
}
