/*
 * Binds CourseClassifyActivity's grid and refresh layout fields to views in source, requiring each
 * to exist with the expected type. unbind clears both fields once and rejects a second call.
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

public class CourseClassifyActivity_ViewBinding implements Unbinder {
  private CourseClassifyActivity target;

  @UiThread
  public CourseClassifyActivity_ViewBinding(CourseClassifyActivity target, View source) {
    this.target = target;

    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recycler_view_course, "field 'recyclerViewCourse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassifyActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourse = null;
    target.refreshLayout = null;
  }
}
