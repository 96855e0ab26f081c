/*
 * Binds a CourseDetailInfoFragment's WebView and loading ProgressBar to the views with matching
 * ids in the source layout, and nulls both on unbind. Lookups fail if either view is missing or
 * has another type. A second unbind throws because the first one clears the target reference.
 */
package com.xp.xyz.fragment.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseDetailInfoFragment_ViewBinding implements Unbinder {
  private CourseDetailInfoFragment target;

  @UiThread
  public CourseDetailInfoFragment_ViewBinding(CourseDetailInfoFragment target, View source) {
    this.target = target;

    target.wvCourseDetailInfo = Utils.findRequiredViewAsType(source, R.id.wvCourseDetailInfo, "field 'wvCourseDetailInfo'", WebView.class);
    target.pbWebViewLoading = Utils.findRequiredViewAsType(source, R.id.pbWebViewLoading, "field 'pbWebViewLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCourseDetailInfo = null;
    target.pbWebViewLoading = null;
  }
}
