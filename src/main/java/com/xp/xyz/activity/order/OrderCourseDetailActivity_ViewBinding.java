/*
 * Binds seven views of the course order detail screen into the activity's fields: a round cover
 * image, five text views and a recycler view. No listeners are set, so unbind only has to null
 * them after its once-only guard.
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

public class OrderCourseDetailActivity_ViewBinding implements Unbinder {
  private OrderCourseDetailActivity target;

  /**
   * A lookup fails with IllegalStateException if its id is missing from source or the view found
   * is not the requested class; the cover must be a RoundImageView.
   */
  @UiThread
  public OrderCourseDetailActivity_ViewBinding(OrderCourseDetailActivity target, View source) {
    this.target = target;

    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", RoundImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCoursePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_pay_price, "field 'tvCoursePayPrice'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    target.tvCourseDetailPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_pay_price, "field 'tvCourseDetailPayPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCourseDetailActivity target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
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
