/*
 * Binds the two views of ClassHomeworkAct by id and clears them on unbind; the one-argument
 * constructor searches the window's decor view.
 */
package com.xp.xyz.ui.curriculum.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class ClassHomeworkAct_ViewBinding implements Unbinder {
  private ClassHomeworkAct target;

  public ClassHomeworkAct_ViewBinding(ClassHomeworkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassHomeworkAct_ViewBinding(ClassHomeworkAct target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent from the layout or its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassHomeworkAct target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
