/*
 * Holds one coupon's title, long start and end dates, an int price and two flags, set through
 * either constructor and changed through setters; no method checks the dates against each other or
 * the price for range.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class Coupon extends BaseEntity {

    private String title;
    private long startDate;
    private long endDate;
    private int price;
    /**
     * Stored as given; the class never relates this flag to other Coupon objects, so any
     * one-selected-at-a-time rule lies with the caller.
     */
    private boolean isSelect;
    private boolean isUsed;

    /**
     * Leaves isUsed at its default false, so a coupon built here reads as unused until
     * setUsed(true) is called.
     */
    public Coupon(String title, long startDate, long endDate, int price, boolean isSelect) {
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.price = price;
        this.isSelect = isSelect;
    }

    public Coupon(String title, long startDate, long endDate, int price, boolean isSelect, boolean isUsed) {
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.price = price;
        this.isSelect = isSelect;
        this.isUsed = isUsed;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getPrice() {
        return price;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
