/*
 * Holds the data of a course purchase: the discount amount and lists of classes, customers and
 * coupons, each with a plain getter and setter.
 */
package com.xp.xyz.bean;

import com.xp.xyz.bean.course.BuyClassBean;
import com.xp.xyz.bean.course.BuyCouponBean;
import com.xp.xyz.bean.mine.InstructorBean;

import java.util.List;

/**
 * 购买课程bean
 */
public class BuyCourseBean {
    private double reduceMoney;// 优惠面额
    private List<BuyClassBean> classAll;// 课程集合
    private List<InstructorBean> customers;// 对象集合
    private List<BuyCouponBean> coupon;// 优惠券列表

    public double getReduceMoney() {
        return reduceMoney;
    }

    public void setReduceMoney(double reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    /**
     * Lists are stored and returned by reference, so callers share the same list and can change
     * it; each list is null until it is set.
     */
    public List<BuyClassBean> getClassAll() {
        return classAll;
    }

    public void setClassAll(List<BuyClassBean> classAll) {
        this.classAll = classAll;
    }

    public List<InstructorBean> getCustomers() {
        return customers;
    }

    public void setCustomers(List<InstructorBean> customers) {
        this.customers = customers;
    }

    public List<BuyCouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<BuyCouponBean> coupon) {
        this.coupon = coupon;
    }
}
