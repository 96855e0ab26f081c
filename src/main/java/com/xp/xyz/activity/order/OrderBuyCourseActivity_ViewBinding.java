/*
 * Binds the course-purchase screen. Thirteen views go into the activity's fields, and three views
 * send debounced clicks to the activity's onClick: the single-purchase button, the create-group
 * button and a view bound only for its click. Every id must exist in source, or construction stops
 * with IllegalStateException. unbind reverses all of this and can be called only once per binding.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class OrderBuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which uses that null to refuse a second
   * call.
   */
  private OrderBuyCourseActivity target;

  /**
   * Held only so unbind can remove this button's listener.
   */
  private View singleBuyView;

  private View createGroupView;

  /**
   * Has no matching activity field; it is kept solely so its click listener can be detached.
   */
  private View bottomClickView;

  @UiThread
  public OrderBuyCourseActivity_ViewBinding(OrderBuyCourseActivity target, View source) {
    this.target = target;

    // Scratch variable for the listener-bearing views, each saved to its private field before the
    // next lookup reuses it.
    View view;
    target.rvOrderBuyCourseDiscount = Utils.findRequiredViewAsType(source, R.id.rv_order_buy_course_discount, "field 'rvOrderBuyCourseDiscount'", RecyclerView.class);
    target.tvOrderBuyCourseGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_course_group_title, "field 'tvOrderBuyCourseGroupTitle'", TextView.class);
    target.tvOrderBuyCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_course_description, "field 'tvOrderBuyCourseDescription'", TextView.class);
    target.tvOrderBuyCourseDescriptionCircle = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_course_description_circle, "field 'tvOrderBuyCourseDescriptionCircle'", TextView.class);
    target.rvOrderBuyCircleGroupList = Utils.findRequiredViewAsType(source, R.id.rv_order_buy_circle_group_list, "field 'rvOrderBuyCircleGroupList'", RecyclerView.class);
    target.tvOrderBuyCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_course_price, "field 'tvOrderBuyCoursePrice'", TextView.class);
    // Using findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
    // untyped View so it can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_order_buy_course_single, "field 'btOrderBuyCourseSingle' and method 'onClick'");
    target.btOrderBuyCourseSingle = Utils.castView(view, R.id.bt_order_buy_course_single, "field 'btOrderBuyCourseSingle'", AppCompatButton.class);
    singleBuyView = view;
    // All three listeners call the same target.onClick, so the activity tells the buttons apart
    // only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order_buy_course_create_group, "field 'btOrderBuyCourseCreateGroup' and method 'onClick'");
    target.btOrderBuyCourseCreateGroup = Utils.castView(view, R.id.bt_order_buy_course_create_group, "field 'btOrderBuyCourseCreateGroup'", AppCompatButton.class);
    createGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five lookups are plain field bindings with no listener, so unbind only needs to null
    // them.
    target.ivOrderCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_order_course_cover, "field 'ivOrderCourseCover'", ImageView.class);
    target.tvOrderCourseName = Utils.findRequiredViewAsType(source, R.id.tv_order_course_name, "field 'tvOrderCourseName'", TextView.class);
    target.tvOrderCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_course_description, "field 'tvOrderCourseDescription'", TextView.class);
    target.tvOrderCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_order_course_price, "field 'tvOrderCoursePrice'", TextView.class);
    target.rlOrderBuyCourseBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_order_buy_course_bottom_bar, "field 'rlOrderBuyCourseBottomBar'", RelativeLayout.class);
    // Bound for its click only: the failure message mentions the method and no field, and no
    // activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_order_buy_course_group_title2, "method 'onClick'");
    bottomClickView = view;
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
    OrderBuyCourseActivity target = this.target;
    // target is nulled before any field is touched, so a second unbind throws here without
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderBuyCourseDiscount = null;
    target.tvOrderBuyCourseGroupTitle = null;
    target.tvOrderBuyCourseDescription = null;
    target.tvOrderBuyCourseDescriptionCircle = null;
    target.rvOrderBuyCircleGroupList = null;
    target.tvOrderBuyCoursePrice = null;
    target.btOrderBuyCourseSingle = null;
    target.btOrderBuyCourseCreateGroup = null;
    target.ivOrderCourseCover = null;
    target.tvOrderCourseName = null;
    target.tvOrderCourseDescription = null;
    target.tvOrderCoursePrice = null;
    target.rlOrderBuyCourseBottomBar = null;

    // Clearing each listener removes the anonymous listener that still holds the activity through
    // the captured constructor parameter.
    singleBuyView.setOnClickListener(null);
    singleBuyView = null;
    createGroupView.setOnClickListener(null);
    createGroupView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
  }
}
