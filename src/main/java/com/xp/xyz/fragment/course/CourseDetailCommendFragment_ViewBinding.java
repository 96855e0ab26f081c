/*
 * Binds a CourseDetailCommendFragment's RecyclerView rvCourseDetailCommendList and LinearLayout
 * llCourseDetailClickToCommend, and routes taps on that layout to the fragment's onClick. The
 * layout is stored both in the fragment's field and in clickToCommendView. That second reference
 * lets unbind detach the listener after the fragment field is cleared.
 */
package com.xp.xyz.fragment.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseDetailCommendFragment_ViewBinding implements Unbinder {
  private CourseDetailCommendFragment target;

  /**
   * A binding-side reference to the layout, independent of the fragment field that unbind nulls
   * first.
   */
  private View clickToCommendView;

  @UiThread
  public CourseDetailCommendFragment_ViewBinding(final CourseDetailCommendFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvCourseDetailCommendList = Utils.findRequiredViewAsType(source, R.id.rvCourseDetailCommendList, "field 'rvCourseDetailCommendList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llCourseDetailClickToCommend, "field 'llCourseDetailClickToCommend' and method 'onClick'");
    target.llCourseDetailClickToCommend = Utils.castView(view, R.id.llCourseDetailClickToCommend, "field 'llCourseDetailClickToCommend'", LinearLayout.class);
    clickToCommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailCommendFragment target = this.target;
    // Throwing here means unbind must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseDetailCommendList = null;
    target.llCourseDetailClickToCommend = null;

    clickToCommendView.setOnClickListener(null);
    clickToCommendView = null;
  }
}
