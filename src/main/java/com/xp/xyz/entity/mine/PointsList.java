/*
 * Records one points entry: its id, the points, a related order id, when it was created, an order
 * name and an int type with a companion string typeChina. It is parcelled on its own and as an
 * element of PointDetail's list. The constructor and writeToParcel share the same seven-field
 * order.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 积分记录
 */

public class PointsList extends BaseEntity implements Parcelable {


    private int id; // 积分id
    /**
     * A plain int; nothing in this class fixes its sign or range.
     */
    private int integral; // 积分
    private int orderId; // 订单id
    private String createTime; // 积分产生时间
    private String className; // 订单名称
    private int type; // 积分类型
    private String typeChina;

    /**
     * Reads id, integral, orderId, createTime, className, type, typeChina, mirroring
     * writeToParcel.
     */
    protected PointsList(Parcel in) {
        id = in.readInt();
        integral = in.readInt();
        orderId = in.readInt();
        createTime = in.readString();
        className = in.readString();
        type = in.readInt();
        typeChina = in.readString();
    }

    /**
     * PointDetail's constructor also passes this creator to createTypedArrayList, so any change to
     * this format affects that nested read too.
     */
    public static final Creator<PointsList> CREATOR = new Creator<PointsList>() {
        @Override
        public PointsList createFromParcel(Parcel in) {
            return new PointsList(in);
        }

        @Override
        public PointsList[] newArray(int size) {
            return new PointsList[size];
        }
    };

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

    public int getType() {
        return type;
    }

    public String getTypeChina() {
        return typeChina;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeChina(String typeChina) {
        this.typeChina = typeChina;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints, two strings, one int, one string. Reordering any of them breaks both this
        // class and the PointDetail list read.
        dest.writeInt(id);
        dest.writeInt(integral);
        dest.writeInt(orderId);
        dest.writeString(createTime);
        dest.writeString(className);
        dest.writeInt(type);
        dest.writeString(typeChina);
    }

}
