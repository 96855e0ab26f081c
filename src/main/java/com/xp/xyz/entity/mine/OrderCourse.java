/*
 * Carries one purchased-course order: order number, paid and listed amounts, creation time, course
 * name and id, image and description. It crosses Android component boundaries as a Parcelable. The
 * Parcel constructor and writeToParcel handle the same nine fields in the same order, and that
 * shared order is what makes the round trip work.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 订单课程列表
 */

public class OrderCourse extends BaseEntity implements Parcelable {

    private int id;
    private String order_sn;
    /**
     * Amounts are held as strings, so any arithmetic or comparison needs parsing by the caller.
     */
    private String pay_money;
    private String money;
    private String createTime;
    private String class_name;
    private int class_iid;
    private String image;
    private String description;


    /**
     * The read order is int, five strings, int, two strings, matching writeToParcel exactly.
     * Adding or moving a field on only one side shifts every later read onto the wrong value.
     */
    protected OrderCourse(Parcel in) {
        id = in.readInt();
        order_sn = in.readString();
        pay_money = in.readString();
        money = in.readString();
        createTime = in.readString();
        class_name = in.readString();
        class_iid = in.readInt();
        image = in.readString();
        description = in.readString();
    }

    /**
     * Used by Parcel and Intent extras to rebuild instances. newArray only allocates a null-filled
     * array of the requested size.
     */
    public static final Creator<OrderCourse> CREATOR = new Creator<OrderCourse>() {
        @Override
        public OrderCourse createFromParcel(Parcel in) {
            return new OrderCourse(in);
        }

        @Override
        public OrderCourse[] newArray(int size) {
            return new OrderCourse[size];
        }
    };

    public int getClass_iid() {
        return class_iid;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setClass_iid(int class_iid) {
        this.class_iid = class_iid;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is unused. Null strings pass through writeString and come back as
        // null.
        dest.writeInt(id);
        dest.writeString(order_sn);
        dest.writeString(pay_money);
        dest.writeString(money);
        dest.writeString(createTime);
        dest.writeString(class_name);
        dest.writeInt(class_iid);
        dest.writeString(image);
        dest.writeString(description);
    }
}
