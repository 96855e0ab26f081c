/*
 * Binds a CourseAudioFragment's NestedScrollView and RecyclerView fields to their views in the
 * source layout and nulls them on unbind. No click listeners are set, so unbind only clears
 * fields. It guards against double calls by clearing its own target reference before touching the
 * fragment.
 */
package com.xp.xyz.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class CourseAudioFragment_ViewBinding implements Unbinder {
  private CourseAudioFragment target;

  @UiThread
  public CourseAudioFragment_ViewBinding(CourseAudioFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type.
    target.nsvCourseAudioScroll = Utils.findRequiredViewAsType(source, R.id.nsvCourseAudioScroll, "field 'nsvCourseAudioScroll'", NestedScrollView.class);
    target.rvCourseAudio = Utils.findRequiredViewAsType(source, R.id.rvCourseAudio, "field 'rvCourseAudio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvCourseAudioScroll = null;
    target.rvCourseAudio = null;
  }
}
