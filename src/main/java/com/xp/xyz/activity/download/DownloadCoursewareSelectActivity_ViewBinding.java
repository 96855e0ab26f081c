/*
 * Finds the ViewPager2 with id vp_download_courseware in the source view and stores it in
 * DownloadCoursewareSelectActivity. The unbind method nulls that field and the kept target.
 */
package com.xp.xyz.activity.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class DownloadCoursewareSelectActivity_ViewBinding implements Unbinder {
  private DownloadCoursewareSelectActivity target;

  @UiThread
  public DownloadCoursewareSelectActivity_ViewBinding(DownloadCoursewareSelectActivity target, View source) {
    this.target = target;

    target.vpDownloadCourseware = Utils.findRequiredViewAsType(source, R.id.vp_download_courseware, "field 'vpDownloadCourseware'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCoursewareSelectActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDownloadCourseware = null;
  }
}
