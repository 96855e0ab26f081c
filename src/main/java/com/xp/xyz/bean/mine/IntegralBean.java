/*
 * Plain data holder with a count, a date string, an isSign flag, a rest value, a sum kept as text
 * and a list of IntegralListBean rows; no method reads or checks another field.
 */
package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

import java.util.List;

public class IntegralBean extends BaseBean {

    private int count;
    private String date;
    /**
     * Stored as an int rather than a boolean, and no range is enforced here.
     */
    private int isSign;
    private int rest;
    /**
     * Kept as a String while count and rest are ints, so callers must parse it before any
     * arithmetic.
     */
    private String sum;
    /**
     * Stored and returned as the same reference; null until setList is called.
     */
    private List<IntegralListBean> list;

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public int getIsSign() {
        return isSign;
    }

    public List<IntegralListBean> getList() {
        return list;
    }

    public int getRest() {
        return rest;
    }

    public String getSum() {
        return sum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setList(List<IntegralListBean> list) {
        this.list = list;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }


}
