/*
 * Fills a CommendTeacherActivity's text-entry and count fields with views found by id under the
 * given root, and clears them again in unbind.
 */
package com.xp.xyz.activity.mine.course;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CommendTeacherActivity_ViewBinding implements Unbinder {
  private CommendTeacherActivity target;

  @UiThread
  public CommendTeacherActivity_ViewBinding(CommendTeacherActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is absent under source or
    // the view found there is not an EditText.
    target.etCommendTeacher = Utils.findRequiredViewAsType(source, R.id.et_commend_teacher, "field 'etCommendTeacher'", EditText.class);
    target.tvCommendTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_commend_teacher_count, "field 'tvCommendTeacherCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendTeacherActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommendTeacher = null;
    target.tvCommendTeacherCount = null;
  }
}
