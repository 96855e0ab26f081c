/*
 * Binds the two lists of a CourseFragment, named for language type and value, and its
 * swipe-refresh container into the fragment's fields. Each lookup throws on a missing id or a
 * wrong type. unbind nulls all three fields and throws if the binding was already cleared.
 */
package com.xp.xyz.fragment.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.rvCourseLanguageType = Utils.findRequiredViewAsType(source, R.id.rv_course_language_type, "field 'rvCourseLanguageType'", RecyclerView.class);
    target.rvCourseLanguageValue = Utils.findRequiredViewAsType(source, R.id.rv_course_language_value, "field 'rvCourseLanguageValue'", RecyclerView.class);
    target.srlCourseLanguageValue = Utils.findRequiredViewAsType(source, R.id.srl_course_language_value, "field 'srlCourseLanguageValue'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call is stopped by the check above.
    this.target = null;

    target.rvCourseLanguageType = null;
    target.rvCourseLanguageValue = null;
    target.srlCourseLanguageValue = null;
  }
}
