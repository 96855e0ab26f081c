/*
 * Binds the result text and the finish view of a CourseReviewSuccessActivity from a root view and
 * forwards finish clicks to the activity's onClick. unbind undoes this and can be called only once
 * per binding.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseReviewSuccessActivity_ViewBinding implements Unbinder {
  private CourseReviewSuccessActivity target;

  private View tvResultFinishView;

  @UiThread
  public CourseReviewSuccessActivity_ViewBinding(final CourseReviewSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvResultText = Utils.findRequiredViewAsType(source, R.id.tv_result_text, "field 'tvResultText'", TextView.class);
    // Finding the view first and casting it second lets the same view serve as both a typed field
    // and a click source. A missing id or a view that is not a TextView throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_result_finish, "field 'tvResultFinish' and method 'onClick'");
    target.tvResultFinish = Utils.castView(view, R.id.tv_result_finish, "field 'tvResultFinish'", TextView.class);
    tvResultFinishView = view;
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
    CourseReviewSuccessActivity target = this.target;
    // A second call throws here because the earlier call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultText = null;
    target.tvResultFinish = null;

    tvResultFinishView.setOnClickListener(null);
    tvResultFinishView = null;
  }
}
