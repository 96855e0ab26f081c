/*
 * Holds an order's summary: id, order number, paid amount and pay type as strings, a double total,
 * an int integral, a coupon string and a creation time string. Only total and the two int fields
 * are numeric, so the string amounts need parsing before any sums. No constructor sets values, so
 * each field is 0 or null until its setter runs.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class VideoDetailInfo extends BaseEntity {

    private int id;
    private String order_sn;
    private String pay_money;
    private String pay_type;
    private double total;
    private int integral;
    private String coupon;
    /**
     * Text here, unlike the int create_time in LogisticsDetail, so the two cannot be compared
     * without conversion.
     */
    private String create_time;

    public String getCoupon() {
        return coupon;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public double getTotal() {
        return total;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
