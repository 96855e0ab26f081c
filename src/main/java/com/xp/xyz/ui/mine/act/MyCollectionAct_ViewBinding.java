/*
 * Binds MyCollectionAct's RecyclerView and SmartRefreshLayout to their layout ids; missing or
 * mistyped views fail at once. The one-argument constructor searches the window's decor view.
 * Unbind nulls both fields and throws if it is called a second time.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class MyCollectionAct_ViewBinding implements Unbinder {
  private MyCollectionAct target;

  public MyCollectionAct_ViewBinding(MyCollectionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionAct_ViewBinding(MyCollectionAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
