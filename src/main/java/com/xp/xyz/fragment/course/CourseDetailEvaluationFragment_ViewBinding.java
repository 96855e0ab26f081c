/*
 * Binds a CourseDetailEvaluationFragment's LinearLayout and RecyclerView fields and sends taps on
 * the acivCourseDetailBack view to the fragment's onClick. The back view has no fragment field;
 * the binding keeps it only in backView so unbind can remove its listener. The
 * llCourseDetailClickToEvaluation layout is only stored, and this binding attaches no click
 * handler to it.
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

public class CourseDetailEvaluationFragment_ViewBinding implements Unbinder {
  private CourseDetailEvaluationFragment target;

  private View backView;

  @UiThread
  public CourseDetailEvaluationFragment_ViewBinding(final CourseDetailEvaluationFragment target,
      View source) {
    this.target = target;

    View view;
    target.llCourseDetailClickToEvaluation = Utils.findRequiredViewAsType(source, R.id.llCourseDetailClickToEvaluation, "field 'llCourseDetailClickToEvaluation'", LinearLayout.class);
    target.rvCourseDetailEvaluationList = Utils.findRequiredViewAsType(source, R.id.rvCourseDetailEvaluationList, "field 'rvCourseDetailEvaluationList'", RecyclerView.class);
    // Found as a plain View because only its click is needed, not a typed field.
    view = Utils.findRequiredView(source, R.id.acivCourseDetailBack, "method 'onClick'");
    backView = view;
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
    CourseDetailEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCourseDetailClickToEvaluation = null;
    target.rvCourseDetailEvaluationList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
