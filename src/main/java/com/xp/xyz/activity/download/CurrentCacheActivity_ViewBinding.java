/*
 * Binds CurrentCacheActivity's views. The constructor looks up the tab layout, pager and two text
 * buttons as required views and assigns them to the activity's fields. Both buttons route clicks
 * to onViewClicked(View), which switches on the view id. unbind clears the fields and listeners
 * and fails if called twice.
 */
package com.xp.xyz.activity.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xp.xyz.R;

public class CurrentCacheActivity_ViewBinding implements Unbinder {
  private CurrentCacheActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View allStartView;

  private View allClearView;

  @UiThread
  public CurrentCacheActivity_ViewBinding(CurrentCacheActivity target, View source) {
    this.target = target;

    View view;
    target.tlDownload = Utils.findRequiredViewAsType(source, R.id.tl_download, "field 'tlDownload'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all_start, "field 'tvAllStart' and method 'onViewClicked'");
    target.tvAllStart = Utils.castView(view, R.id.tv_all_start, "field 'tvAllStart'", TextView.class);
    allStartView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
    target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    allClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCacheActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlDownload = null;
    target.viewPager = null;
    target.tvAllStart = null;
    target.tvAllClear = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    allStartView.setOnClickListener(null);
    allStartView = null;
    allClearView.setOnClickListener(null);
    allClearView = null;
  }
}
