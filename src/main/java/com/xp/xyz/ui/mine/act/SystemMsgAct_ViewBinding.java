/*
 * Finds the RecyclerView and SmartRefreshLayout by id under a root view (the window's decor view
 * by default) and assigns them to SystemMsgAct's fields. A missing or wrongly typed view throws.
 * unbind nulls both fields and throws IllegalStateException if it is called a second time.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class SystemMsgAct_ViewBinding implements Unbinder {
  private SystemMsgAct target;

  public SystemMsgAct_ViewBinding(SystemMsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgAct_ViewBinding(SystemMsgAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMsgAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
