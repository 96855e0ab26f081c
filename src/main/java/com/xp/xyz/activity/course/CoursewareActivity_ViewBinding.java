/*
 * Wires a CoursewareActivity to its layout by finding the back and inner-download icons, the name
 * and description text, a custom tab strip and a ViewPager2 in the given root view and assigning
 * them to the activity's fields. Both icons send clicks through the same path into target.onClick,
 * so the activity must tell them apart by the clicked view. unbind clears every field and detaches
 * both listeners, and calling it twice throws.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class CoursewareActivity_ViewBinding implements Unbinder {
  private CoursewareActivity target;

  /**
   * These raw view references are kept only so that unbind can remove the click listeners.
   */
  private View ivCoursewareBackView;

  private View ivCoursewareDownloadInnerView;

  @UiThread
  public CoursewareActivity_ViewBinding(final CoursewareActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, and its value is copied into a dedicated
    // field before it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_courseware_back, "field 'ivCoursewareBack' and method 'onClick'");
    target.ivCoursewareBack = Utils.castView(view, R.id.iv_courseware_back, "field 'ivCoursewareBack'", ImageView.class);
    ivCoursewareBackView = view;
    // The listener is debounced, so fast repeat taps on back are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCoursewareName = Utils.findRequiredViewAsType(source, R.id.tv_courseware_name, "field 'tvCoursewareName'", TextView.class);
    target.tvCoursewareDescription = Utils.findRequiredViewAsType(source, R.id.tv_courseware_description, "field 'tvCoursewareDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_courseware_download_inner, "field 'ivCoursewareDownloadInner' and method 'onClick'");
    target.ivCoursewareDownloadInner = Utils.castView(view, R.id.iv_courseware_download_inner, "field 'ivCoursewareDownloadInner'", ImageView.class);
    ivCoursewareDownloadInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields are set in lookup order, so an id missing from source throws IllegalStateException
    // and leaves the later fields unset.
    target.tlCoursewareTab = Utils.findRequiredViewAsType(source, R.id.tl_courseware_tab, "field 'tlCoursewareTab'", CustomTabLayout.class);
    target.vpCoursewarePager = Utils.findRequiredViewAsType(source, R.id.vp_courseware_pager, "field 'vpCoursewarePager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursewareBack = null;
    target.tvCoursewareName = null;
    target.tvCoursewareDescription = null;
    target.ivCoursewareDownloadInner = null;
    target.tlCoursewareTab = null;
    target.vpCoursewarePager = null;

    // Each listener captures the activity, so clearing them stops the views from holding on to it.
    ivCoursewareBackView.setOnClickListener(null);
    ivCoursewareBackView = null;
    ivCoursewareDownloadInnerView.setOnClickListener(null);
    ivCoursewareDownloadInnerView = null;
  }
}
