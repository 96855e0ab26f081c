/*
 * Binds a CoursewareFragment's SwipeRefreshLayout and RecyclerView fields to their views in the
 * source layout and nulls both on unbind. Both lookups require the view to exist with the declared
 * type. unbind throws on a second call because the first call clears the target reference.
 */
package com.xp.xyz.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CoursewareFragment_ViewBinding implements Unbinder {
  private CoursewareFragment target;

  @UiThread
  public CoursewareFragment_ViewBinding(CoursewareFragment target, View source) {
    this.target = target;

    target.srlCourseware = Utils.findRequiredViewAsType(source, R.id.srlCourseware, "field 'srlCourseware'", SwipeRefreshLayout.class);
    target.rvCourseware = Utils.findRequiredViewAsType(source, R.id.rvCourseware, "field 'rvCourseware'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlCourseware = null;
    target.rvCourseware = null;
  }
}
