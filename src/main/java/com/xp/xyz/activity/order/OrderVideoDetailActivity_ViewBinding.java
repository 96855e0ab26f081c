/*
 * Binds the course cover, title, description, two price labels, an order detail list and a detail
 * pay-price label of a video order screen onto the activity. unbind nulls all seven fields. No
 * click listeners are attached, so the target is the only state kept. A second unbind throws.
 */
package com.xp.xyz.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.widget.RoundImageView;
import com.xp.xyz.R;

public class OrderVideoDetailActivity_ViewBinding implements Unbinder {
  private OrderVideoDetailActivity target;

  @UiThread
  public OrderVideoDetailActivity_ViewBinding(OrderVideoDetailActivity target, View source) {
    this.target = target;

    // The cover is cast to RoundImageView, so the layout must use that class for this id or
    // construction fails here.
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", RoundImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCoursePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_pay_price, "field 'tvCoursePayPrice'", TextView.class);
    // Each of these lookups fails if its id is missing, so the layout must contain all seven ids.
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvCourseDetailPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_pay_price, "field 'tvCourseDetailPayPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderVideoDetailActivity target = this.target;
    // A null target means the bindings were already cleared, and the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseCover = null;
    target.tvCourseTitle = null;
    target.tvCourseDescription = null;
    target.tvCoursePrice = null;
    target.tvCoursePayPrice = null;
    target.rvOrderDetail = null;
    target.tvCourseDetailPayPrice = null;
  }
}
