/*
 * Looks up the home screen's course pagers, banner, lists, news flipper, refresh layout and three
 * icons in an inflated view tree, stores them in the fragment's fields, and wires four views to
 * the fragment's single onClick. Every lookup is required, so construction throws if the layout
 * lacks any id or holds a view of another type there. unbind undoes the fields and listeners and
 * can succeed only once.
 */
package com.xp.xyz.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;
import com.xp.xyz.widget.CoursePagerView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views with listeners are also held here, because unbind nulls the fragment's fields before it
   * removes listeners.
   */
  private View pointMallView;

  private View translateView;

  private View serviceView;

  /**
   * Only the binding keeps this view; the fragment has no field for it.
   */
  private View classOpenMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookups fail fast: a missing id raises an exception that names the field from the
    // description string.
    target.cpvMainCourseList = Utils.findRequiredViewAsType(source, R.id.cpvMainCourseList, "field 'cpvMainCourseList'", CoursePagerView.class);
    target.cpvBasisCourseList = Utils.findRequiredViewAsType(source, R.id.cpvBasisCourseList, "field 'cpvBasisCourseList'", CoursePagerView.class);
    target.bvpHomeBanner = Utils.findRequiredViewAsType(source, R.id.bvpHomeBanner, "field 'bvpHomeBanner'", BannerViewPager.class);
    target.rvHomeLanguageList = Utils.findRequiredViewAsType(source, R.id.rvHomeLanguageList, "field 'rvHomeLanguageList'", RecyclerView.class);
    target.cpvCompilationList = Utils.findRequiredViewAsType(source, R.id.cpvCompilationList, "field 'cpvCompilationList'", CoursePagerView.class);
    target.vfNewsList = Utils.findRequiredViewAsType(source, R.id.vfNewsList, "field 'vfNewsList'", ViewFlipper.class);
    target.llHomeNewsList = Utils.findRequiredViewAsType(source, R.id.llHomeNewsList, "field 'llHomeNewsList'", LinearLayout.class);
    target.rvHomeClassOpen = Utils.findRequiredViewAsType(source, R.id.rvHomeClassOpen, "field 'rvHomeClassOpen'", RecyclerView.class);
    target.tvHomeClassOpenTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeClassOpenTitle, "field 'tvHomeClassOpenTitle'", TextView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srlHome, "field 'srlHome'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivHomePointMall, "field 'ivHomePointMall' and method 'onClick'");
    target.ivHomePointMall = Utils.castView(view, R.id.ivHomePointMall, "field 'ivHomePointMall'", ImageView.class);
    pointMallView = view;
    // A debouncing listener ignores clicks that arrive before the main thread re-enables it after
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the fragment must tell the sources apart by
        // the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeTranslate, "field 'ivHomeTranslate' and method 'onClick'");
    target.ivHomeTranslate = Utils.castView(view, R.id.ivHomeTranslate, "field 'ivHomeTranslate'", ImageView.class);
    translateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeService, "field 'ivHomeService' and method 'onClick'");
    target.ivHomeService = Utils.castView(view, R.id.ivHomeService, "field 'ivHomeService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because this view is bound for clicks without being
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tvHomeClassOpenMore, "method 'onClick'");
    classOpenMoreView = view;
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
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise call methods on click views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpvMainCourseList = null;
    target.cpvBasisCourseList = null;
    target.bvpHomeBanner = null;
    target.rvHomeLanguageList = null;
    target.cpvCompilationList = null;
    target.vfNewsList = null;
    target.llHomeNewsList = null;
    target.rvHomeClassOpen = null;
    target.tvHomeClassOpenTitle = null;
    target.srlHome = null;
    target.ivHomePointMall = null;
    target.ivHomeTranslate = null;
    target.ivHomeService = null;

    pointMallView.setOnClickListener(null);
    pointMallView = null;
    translateView.setOnClickListener(null);
    translateView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    // Unlike the three icons, this view is released only here, because no fragment field pointed
    // to it.
    classOpenMoreView.setOnClickListener(null);
    classOpenMoreView = null;
  }
}
