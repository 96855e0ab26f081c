/*
 * Binds CourseDetailCommendActivity's comment EditText, its submit button and the ShadowLayout
 * around the button. Submit clicks are routed to the activity's onClick. The submit view is also
 * kept privately, so unbind can remove its listener after nulling the three fields. A second
 * unbind throws.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.xp.xyz.R;

public class CourseDetailCommendActivity_ViewBinding implements Unbinder {

  private CourseDetailCommendActivity target;

  private View submitView;

  @UiThread
  public CourseDetailCommendActivity_ViewBinding(final CourseDetailCommendActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.etCourseDetailCommend = Utils.findRequiredViewAsType(source, R.id.etCourseDetailCommend, "field 'etCourseDetailCommend'", EditText.class);
    // The submit button is found untyped and then cast to AppCompatButton, so the same View object
    // is stored and given the debounced listener.
    view = Utils.findRequiredView(source, R.id.btCourseDetailCommendSubmit, "field 'btCourseDetailCommendSubmit' and method 'onClick'");
    target.btCourseDetailCommendSubmit = Utils.castView(view, R.id.btCourseDetailCommendSubmit, "field 'btCourseDetailCommendSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The shadow wrapper is bound after the button and gets no listener.
    target.slBtSubmit = Utils.findRequiredViewAsType(source, R.id.slBtSubmit, "field 'slBtSubmit'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailCommendActivity target = this.target;
    // A null target means unbind already ran, so the second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCourseDetailCommend = null;
    target.btCourseDetailCommendSubmit = null;
    target.slBtSubmit = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
