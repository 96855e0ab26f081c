package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 * A coupon offered when buying a course.
 */
public class BuyCouponBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }
}
