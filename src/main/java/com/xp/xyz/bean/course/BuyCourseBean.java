/*
 * Carries what a course purchase screen needs: a reduction amount, available coupons, recommended
 * instructors and the chapter entries as BuyClassBean items. Each list is stored and returned as
 * given and stays null until it is set.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.bean.mine.InstructorBean;

import java.util.List;

/**
 * 课程购买信息bean
 */
public class BuyCourseBean extends BaseBean {

    /**
     * Held as a double, while BuyClassBean keeps its price as a String, so combining the two
     * requires parsing the price first.
     */
    private double reduceMoney;
    /**
     * 可用优惠券
     */
    private List<BuyCouponBean> coupon;
    /**
     * 推荐导师
     */
    private List<InstructorBean> customers;
    /**
     * 条目列表
     */
    private List<BuyClassBean> classAll;

    public List<BuyClassBean> getClassAll() {
        return classAll;
    }

    public List<BuyCouponBean> getCoupon() {
        return coupon;
    }

    public List<InstructorBean> getCustomers() {
        return customers;
    }

    public double getReduceMoney() {
        return reduceMoney;
    }

    public void setClassAll(List<BuyClassBean> classAll) {
        this.classAll = classAll;
    }

    public void setCoupon(List<BuyCouponBean> coupon) {
        this.coupon = coupon;
    }

    public void setCustomers(List<InstructorBean> customers) {
        this.customers = customers;
    }

    public void setReduceMoney(double reduceMoney) {
        this.reduceMoney = reduceMoney;
    }
}
