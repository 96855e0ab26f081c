/*
 * Stores the RecyclerView with id rvCourseDetailList on a CourseDetailListFragment and clears it
 * on unbind. The lookup fails if the view is absent or is not a RecyclerView. unbind may run only
 * once because it nulls its target reference first.
 */
package com.xp.xyz.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseDetailListFragment_ViewBinding implements Unbinder {
  private CourseDetailListFragment target;

  @UiThread
  public CourseDetailListFragment_ViewBinding(CourseDetailListFragment target, View source) {
    this.target = target;

    target.rvCourseDetailList = Utils.findRequiredViewAsType(source, R.id.rvCourseDetailList, "field 'rvCourseDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseDetailList = null;
  }
}
