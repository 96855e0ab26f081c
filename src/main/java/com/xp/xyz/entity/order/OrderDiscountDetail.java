/*
 * Holds an order total and four deduction amounts as doubles and can be sent through an Android
 * Parcel. getDiscountTotal sums the four deductions on each call, while the stored discountTotal
 * field only travels through setDiscountTotal and the parcel.
 */
package com.xp.xyz.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class OrderDiscountDetail extends BaseEntity implements Parcelable {
    private double total;
    private double coupon;
    private double points;
    private double wallet;
    private double other;
    private double discountTotal;

    public OrderDiscountDetail(double total, double coupon, double points, double wallet, double other) {
        this.total = total;
        this.coupon = coupon;
        this.points = points;
        this.wallet = wallet;
        this.other = other;
    }

    public double getCoupon() {
        return coupon;
    }

    /**
     * Adds coupon, wallet, points and other, leaving total out; for coupon 5, wallet 2, points 1.5
     * and other 0 it returns 8.5, whatever setDiscountTotal stored.
     */
    public double getDiscountTotal() {
        return coupon + wallet + points + other;
    }

    public double getOther() {
        return other;
    }

    public double getPoints() {
        return points;
    }

    public double getTotal() {
        return total;
    }

    public double getWallet() {
        return wallet;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setDiscountTotal(double discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setOther(double other) {
        this.other = other;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six doubles in the order total, coupon, points, wallet, other, discountTotal; the
        // Parcel constructor reads them back in that same order, so adding or moving a field means
        // changing both in step.
        dest.writeDouble(this.total);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.points);
        dest.writeDouble(this.wallet);
        dest.writeDouble(this.other);
        dest.writeDouble(this.discountTotal);
    }

    /**
     * Reading out of order would swap values silently, since every entry is a double and nothing
     * tags them.
     */
    protected OrderDiscountDetail(Parcel in) {
        this.total = in.readDouble();
        this.coupon = in.readDouble();
        this.points = in.readDouble();
        this.wallet = in.readDouble();
        this.other = in.readDouble();
        this.discountTotal = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel; newArray only
     * allocates a null-filled array of the given size.
     */
    public static final Parcelable.Creator<OrderDiscountDetail> CREATOR = new Parcelable.Creator<OrderDiscountDetail>() {
        @Override
        public OrderDiscountDetail createFromParcel(Parcel source) {
            return new OrderDiscountDetail(source);
        }

        @Override
        public OrderDiscountDetail[] newArray(int size) {
            return new OrderDiscountDetail[size];
        }
    };
}
