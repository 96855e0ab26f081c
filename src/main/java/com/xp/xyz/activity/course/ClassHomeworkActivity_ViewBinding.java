/*
 * Binds ClassHomeworkActivity's list and refresh layout fields to views found in source, failing
 * if either is missing or of the wrong type. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.xp.xyz.activity.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;

public class ClassHomeworkActivity_ViewBinding implements Unbinder {
  private ClassHomeworkActivity target;

  @UiThread
  public ClassHomeworkActivity_ViewBinding(ClassHomeworkActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated call hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
