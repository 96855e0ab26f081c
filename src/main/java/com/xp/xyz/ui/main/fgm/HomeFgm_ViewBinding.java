/*
 * Connects HomeFgm's annotated view fields to the views with matching ids in the inflated layout
 * and sends clicks on four of them to HomeFgm.onViewClicked. The constructor does every lookup and
 * listener setup at once. It keeps those four clickable views so unbind can detach their
 * listeners. unbind clears the fragment's fields, the listeners and its own references, and it may
 * run only once.
 */
package com.xp.xyz.ui.main.fgm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFgm_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private HomeFgm target;

  /**
   * Stored only so unbind can remove the click listener and drop the reference.
   */
  private View searchCourseView;
  private View classClassifyView;
  private View freeStudyView;
  private View customerServerView;

  public HomeFgm_ViewBinding(final HomeFgm target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent from the layout or the view
    // is not of the given type.
    target.recyclerviewClass = Utils.findRequiredViewAsType(source, R.id.recyclerview_class, "field 'recyclerviewClass'", NoScrollRecyclerView.class);
    target.recyclerviewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'recyclerviewVideo'", NoScrollRecyclerView.class);
    target.recyclerviewServer = Utils.findRequiredViewAsType(source, R.id.recyclerview_server, "field 'recyclerviewServer'", NoScrollRecyclerView.class);
    View view;
    // Found and cast in two steps because the same view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search_course, "field 'tvSearchCourse' and method 'onViewClicked'");
    target.tvSearchCourse = Utils.castView(view, R.id.tv_search_course, "field 'tvSearchCourse'", TextView.class);
    searchCourseView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens one screen rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_classify, "field 'llClassClassify' and method 'onViewClicked'");
    target.llClassClassify = Utils.castView(view, R.id.ll_class_classify, "field 'llClassClassify'", LinearLayout.class);
    classClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_stydy, "field 'llFreeStydy' and method 'onViewClicked'");
    target.llFreeStydy = Utils.castView(view, R.id.ll_free_stydy, "field 'llFreeStydy'", LinearLayout.class);
    freeStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_server, "field 'llCustomerServer' and method 'onViewClicked'");
    target.llCustomerServer = Utils.castView(view, R.id.ll_customer_server, "field 'llCustomerServer'", LinearLayout.class);
    customerServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", NestedScrollView.class);
    target.sflHomePageOne = Utils.findRequiredViewAsType(source, R.id.sflHomePageOne, "field 'sflHomePageOne'", SwipeRefreshLayout.class);
    target.bannerRecycler = Utils.findRequiredViewAsType(source, R.id.banner_recycler, "field 'bannerRecycler'", BannerViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFgm target = this.target;
    // Releasing twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second call hits the
    // check above.
    this.target = null;

    target.recyclerviewClass = null;
    target.recyclerviewVideo = null;
    target.recyclerviewServer = null;
    target.tvSearchCourse = null;
    target.llClassClassify = null;
    target.llFreeStydy = null;
    target.llCustomerServer = null;
    target.llContent = null;
    target.sflHomePageOne = null;
    target.bannerRecycler = null;

    // Removing the listeners drops their references to the fragment held by the views.
    searchCourseView.setOnClickListener(null);
    searchCourseView = null;
    classClassifyView.setOnClickListener(null);
    classClassifyView = null;
    freeStudyView.setOnClickListener(null);
    freeStudyView = null;
    customerServerView.setOnClickListener(null);
    customerServerView = null;
  }
}
