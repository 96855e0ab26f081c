/*
 * Finds the JzvdStd video player by id in a root view and stores it on a FullScreenVideoActivity.
 * unbind clears that field again and throws IllegalStateException if it is called a second time.
 */
package com.xp.xyz.activity.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.xp.xyz.R;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  @UiThread
  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a JzvdStd.
    target.pvCourseDetailVideo = Utils.findRequiredViewAsType(source, R.id.pv_course_detail_video, "field 'pvCourseDetailVideo'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvCourseDetailVideo = null;
  }
}
