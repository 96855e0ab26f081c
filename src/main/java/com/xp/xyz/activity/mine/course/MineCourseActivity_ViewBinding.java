/*
 * Fills a MineCourseActivity's tab strip and ViewPager2 fields from the given root view, where
 * both must be present, and empties them again on unbind.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class MineCourseActivity_ViewBinding implements Unbinder {
  private MineCourseActivity target;

  @UiThread
  public MineCourseActivity_ViewBinding(MineCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view has another type; a throw here leaves the activity partly bound.
    target.ctlMineCourse = Utils.findRequiredViewAsType(source, R.id.ctl_mine_course, "field 'ctlMineCourse'", CustomTabLayout.class);
    target.vpMineCourse = Utils.findRequiredViewAsType(source, R.id.vp_mine_course, "field 'vpMineCourse'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseActivity target = this.target;
    // Clearing this.target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlMineCourse = null;
    target.vpMineCourse = null;
  }
}
