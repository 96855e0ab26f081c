/*
 * Data holder for one row of an IntegralBean list: ids, a type and class name, a creation time
 * string, an integral amount and a topTotal text, each with a plain getter and setter and no
 * validation.
 */
package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

public class IntegralListBean extends BaseBean {


    private String className;
    /**
     * Raw text as received; no parsing or format check happens in this class.
     */
    private String createTime;
    private String type;
    private int id;
    /**
     * An int amount while topTotal is a String, and this class never combines the two.
     */
    private int integral;
    /**
     * An int, so it reads 0 when never set, which looks the same as a real id of 0.
     */
    private int orderId;
    private String topTotal;

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTopTotal() {
        return topTotal;
    }

    public String getType() {
        return type;
    }


    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTopTotal(String topTotal) {
        this.topTotal = topTotal;
    }

    public void setType(String type) {
        this.type = type;
    }

}
