package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

/**
 * A page of the user's coupons. Its fields are read by the screens that show it.
 */
public class CouponListBean extends BaseBean {
}
