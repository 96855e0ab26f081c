/*
 * Holds the body of a course purchase request: one or more class ids, a pay type and a code, plus
 * an optional course type, reduction amount and coupon id. Six constructors fill these in. The
 * single-id forms wrap the id in a new list, while the list forms keep the caller's list as given.
 * Fields a constructor does not set keep Java defaults, which is 0 for all the numbers.
 */
package com.xp.xyz.entity.httprequest;

import java.util.ArrayList;
import java.util.List;

public class BuyCourse {
    private List<String> classIds;
    private int code;
    private int courseType;
    private int payType;
    private int couponId;
    private double reduceMoney;
    private int shop_type;

    /**
     * Wraps classId in a fresh one-element list, so setting or changing the list later does not
     * reach the caller. courseType, couponId, reduceMoney and shop_type all stay 0.
     */
    public BuyCourse(String classId, int payType, int code) {
        this.classIds = new ArrayList<>();
        this.classIds.add(classId);
        this.payType = payType;
        this.code = code;
    }

    public BuyCourse(String classId, int payType, int code, int couseType) {
        this.classIds = new ArrayList<>();
        this.classIds.add(classId);
        this.payType = payType;
        this.code = code;
        this.courseType = couseType;
    }

    public BuyCourse(String classId, int payType, int code, int couseType, double reduceMoney, int couponId) {
        this.classIds = new ArrayList<>();
        this.classIds.add(classId);
        this.payType = payType;
        this.code = code;
        this.courseType = couseType;
        this.reduceMoney = reduceMoney;
        this.couponId = couponId;
    }

    /**
     * Stores the caller's list reference as it is, so any changes made to that list afterwards
     * show up in this request.
     */
    public BuyCourse(List<String> classIds, int payType, int code) {
        this.classIds = classIds;
        this.payType = payType;
        this.code = code;
    }

    public BuyCourse(List<String> classIds, int payType, int code, int courseType) {
        this.classIds = classIds;
        this.payType = payType;
        this.code = code;
        this.courseType = courseType;
    }

    /**
     * Only this constructor sets shop_type, to 1. The single-id form with the same other arguments
     * leaves it at 0, so choosing between the two changes the shop_type that is sent.
     */
    public BuyCourse(List<String> classIds, int payType, int code, int courseType, double reduceMoney, int couponId) {
        this.classIds = classIds;
        this.payType = payType;
        this.code = code;
        this.courseType = courseType;
        this.reduceMoney = reduceMoney;
        this.couponId = couponId;
        this.shop_type = 1;
    }

    public List<String> getClassIds() {
        return classIds;
    }

    public int getCode() {
        return code;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getPayType() {
        return payType;
    }

    public double getReduceMoney() {
        return reduceMoney;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setClassIds(List<String> classIds) {
        this.classIds = classIds;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setReduceMoney(double reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }
}
