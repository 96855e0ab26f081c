/*
 * Binds CourseDetailActivity's views: the app bars, a JzvdStd video player, name, description,
 * price and play-title text, two CustomTabLayout bars, a ViewPager2, the buy bar and share-cover
 * views. Five of them take clicks: the file-entry text, the buy-now button, and the back, download
 * and share images. All five send clicks to the activity's one onClick method and are also kept in
 * private fields. unbind nulls every activity field, then detaches and forgets those five
 * listeners, and throws if run twice.
 */
package com.xp.xyz.activity.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xp.xyz.R;
import com.xp.xyz.widget.tablayout.CustomTabLayout;

public class CourseDetailActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeat call.
   */
  private CourseDetailActivity target;

  /**
   * Private copies of the clickable views, needed because unbind nulls the activity's fields
   * before it detaches the listeners.
   */
  private View fileInnerView;
  private View buyNowView;
  private View backView;
  private View downloadInnerView;
  private View shareView;

  /**
   * Every listed id must exist in source with a matching type. The first failed lookup throws, so
   * fields after it stay unset.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ctlToolBar = Utils.findRequiredViewAsType(source, R.id.ctlToolBar, "field 'ctlToolBar'", CollapsingToolbarLayout.class);
    // The layout element must be a JzvdStd or a subclass of it, or the typed lookup throws.
    target.pvCourseDetailVideo = Utils.findRequiredViewAsType(source, R.id.pvCourseDetailVideo, "field 'pvCourseDetailVideo'", JzvdStd.class);
    target.tvCourseDetailName = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailName, "field 'tvCourseDetailName'", TextView.class);
    target.tvCourseDetailDescription = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailDescription, "field 'tvCourseDetailDescription'", TextView.class);
    // The bottom and top tab bars are separate CustomTabLayout views under different ids, both
    // bound here.
    target.ctlCourseDetailBottom = Utils.findRequiredViewAsType(source, R.id.ctlCourseDetailBottom, "field 'ctlCourseDetailBottom'", CustomTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctlCourseDetailTabTop = Utils.findRequiredViewAsType(source, R.id.ctlCourseDetailTabTop, "field 'ctlCourseDetailTabTop'", CustomTabLayout.class);
    target.vpCourseDetailPager = Utils.findRequiredViewAsType(source, R.id.vpCourseDetailPager, "field 'vpCourseDetailPager'", ViewPager2.class);
    target.rlCourseDetailBuy = Utils.findRequiredViewAsType(source, R.id.rlCourseDetailBuy, "field 'rlCourseDetailBuy'", RelativeLayout.class);
    target.tvCourseDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPrice, "field 'tvCourseDetailPrice'", TextView.class);
    // Clickable views go through findRequiredView and then castView, so one View object is both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tvCourseDetailFileInner, "field 'tvCourseDetailFileInner' and method 'onClick'");
    target.tvCourseDetailFileInner = Utils.castView(view, R.id.tvCourseDetailFileInner, "field 'tvCourseDetailFileInner'", TextView.class);
    fileInnerView = view;
    // As with every clickable view on this screen, the debounced listener only forwards the view
    // to the shared onClick, which must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCoursePlayTitle = Utils.findRequiredViewAsType(source, R.id.tvCoursePlayTitle, "field 'tvCoursePlayTitle'", TextView.class);
    target.ivCourseDetailThumb = Utils.findRequiredViewAsType(source, R.id.ivCourseDetailThumb, "field 'ivCourseDetailThumb'", ImageView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    // The share-cover image, text and QR image are bound as fields only and get no listener.
    target.ivShareCover = Utils.findRequiredViewAsType(source, R.id.ivShareCover, "field 'ivShareCover'", ImageView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'tvShareContent'", TextView.class);
    target.ivShareQrCode = Utils.findRequiredViewAsType(source, R.id.ivShareQrCode, "field 'ivShareQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btCourseDetailBuyNow, "field 'btCourseDetailBuyNow' and method 'onClick'");
    // The buy-now view must be a Button or a subclass of it, or the cast throws.
    target.btCourseDetailBuyNow = Utils.castView(view, R.id.btCourseDetailBuyNow, "field 'btCourseDetailBuyNow'", Button.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCourseDetailBack, "field 'ivCourseDetailBack' and method 'onClick'");
    target.ivCourseDetailBack = Utils.castView(view, R.id.ivCourseDetailBack, "field 'ivCourseDetailBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCourseDetailDownloadInner, "field 'ivCourseDetailDownloadInner' and method 'onClick'");
    target.ivCourseDetailDownloadInner = Utils.castView(view, R.id.ivCourseDetailDownloadInner, "field 'ivCourseDetailDownloadInner'", ImageView.class);
    downloadInnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Share is the last clickable view; the constructor ends once its listener is set.
    view = Utils.findRequiredView(source, R.id.ivCourseDetailShare, "field 'ivCourseDetailShare' and method 'onClick'");
    target.ivCourseDetailShare = Utils.castView(view, R.id.ivCourseDetailShare, "field 'ivCourseDetailShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields in declaration order, then the listeners. Afterwards all the activity's
   * bound fields are null and this binding cannot be reused.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.ctlToolBar = null;
    target.pvCourseDetailVideo = null;
    target.tvCourseDetailName = null;
    target.tvCourseDetailDescription = null;
    target.ctlCourseDetailBottom = null;
    target.toolbar = null;
    target.ctlCourseDetailTabTop = null;
    target.vpCourseDetailPager = null;
    target.rlCourseDetailBuy = null;
    target.tvCourseDetailPrice = null;
    target.tvCourseDetailFileInner = null;
    target.tvCoursePlayTitle = null;
    target.ivCourseDetailThumb = null;
    target.rlCover = null;
    target.ivShareCover = null;
    target.tvShareContent = null;
    target.ivShareQrCode = null;
    target.btCourseDetailBuyNow = null;
    target.ivCourseDetailBack = null;
    target.ivCourseDetailDownloadInner = null;
    target.ivCourseDetailShare = null;

    // Setting each listener to null releases the anonymous listener and its captured activity
    // reference.
    fileInnerView.setOnClickListener(null);
    fileInnerView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    backView.setOnClickListener(null);
    backView = null;
    downloadInnerView.setOnClickListener(null);
    downloadInnerView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
