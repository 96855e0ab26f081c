/*
 * Finds the rating bar, comment box, shadow wrapper and submit button of a
 * CourseDetailEvaluationActivity inside a given root view and stores them in that activity's
 * fields. It then sends submit-button clicks to the activity's onClick. The constructor fills the
 * fields and unbind empties them, so unbind must come after construction and can run only once.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.xp.xyz.R;

public class CourseDetailEvaluationActivity_ViewBinding implements Unbinder {
  private CourseDetailEvaluationActivity target;

  /**
   * This is kept apart from the activity's button field so that unbind can still detach the
   * listener after that field is cleared.
   */
  private View btCourseDetailEvaluationSubmitView;

  @UiThread
  public CourseDetailEvaluationActivity_ViewBinding(final CourseDetailEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, if the id is absent from source or
    // holds a different view type.
    target.rbCourseDetailEvaluation = Utils.findRequiredViewAsType(source, R.id.rb_course_detail_evaluation, "field 'rbCourseDetailEvaluation'", RatingBar.class);
    target.etCourseDetailEvaluation = Utils.findRequiredViewAsType(source, R.id.et_course_detail_evaluation, "field 'etCourseDetailEvaluation'", EditText.class);
    target.slBtSubmit = Utils.findRequiredViewAsType(source, R.id.sl_bt_submit, "field 'slBtSubmit'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_course_detail_evaluation_submit, "field 'btCourseDetailEvaluationSubmit' and method 'onClick'");
    target.btCourseDetailEvaluationSubmit = Utils.castView(view, R.id.bt_course_detail_evaluation_submit, "field 'btCourseDetailEvaluationSubmit'", AppCompatButton.class);
    btCourseDetailEvaluationSubmitView = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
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
    CourseDetailEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.rbCourseDetailEvaluation = null;
    target.etCourseDetailEvaluation = null;
    target.slBtSubmit = null;
    target.btCourseDetailEvaluationSubmit = null;

    // The anonymous listener holds the activity, so removing it stops the button from keeping the
    // activity reachable.
    btCourseDetailEvaluationSubmitView.setOnClickListener(null);
    btCourseDetailEvaluationSubmitView = null;
  }
}
