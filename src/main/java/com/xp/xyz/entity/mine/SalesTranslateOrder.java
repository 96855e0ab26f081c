/*
 * Carries one order record, made of ids, contact strings, int time values and int status codes,
 * and flattens it through Android's Parcel. The Parcel constructor and writeToParcel walk the same
 * thirteen fields in the same order, mixing int and string slots, so both must change together.
 * The only constructor is protected. Code outside the package and subclasses therefore gets
 * instances through CREATOR, and the setters then adjust fields in place.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class SalesTranslateOrder extends BaseEntity implements Parcelable {

    private int id;
    private String cate_id;
    private int oauth_id;
    private String phone;
    private String name;
    private int type;
    private int booking_time;
    private String create_time;
    private int status;
    private String add_order_oauth_id;
    private int add_order_time;
    private int addOrderStatus;
    private int desc_time;

    /**
     * Android looks up this field by name when unparcelling. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<SalesTranslateOrder> CREATOR = new Creator<SalesTranslateOrder>() {
        @Override
        public SalesTranslateOrder createFromParcel(Parcel source) {
            return new SalesTranslateOrder(source);
        }

        @Override
        public SalesTranslateOrder[] newArray(int size) {
            return new SalesTranslateOrder[size];
        }
    };

    /**
     * Reads in this order: int, string, int, string, string, int, int, string, int, string, then
     * three ints. Reading a string where an int was written does not fail on the spot, but every
     * later field is misaligned.
     */
    protected SalesTranslateOrder(Parcel in) {
        this.id = in.readInt();
        this.cate_id = in.readString();
        this.oauth_id = in.readInt();
        this.phone = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.booking_time = in.readInt();
        this.create_time = in.readString();
        this.status = in.readInt();
        this.add_order_oauth_id = in.readString();
        this.add_order_time = in.readInt();
        this.addOrderStatus = in.readInt();
        this.desc_time = in.readInt();
    }

    public int getAddOrderStatus() {
        return addOrderStatus;
    }

    /**
     * The declared return type is Object even though the field and its setter use String. Callers
     * must cast before using string methods.
     */
    public Object getAdd_order_oauth_id() {
        return add_order_oauth_id;
    }

    public int getAdd_order_time() {
        return add_order_time;
    }

    /**
     * booking_time, add_order_time and desc_time are held as int, while create_time is a String.
     * Values pass through unchanged, with no conversion here.
     */
    public int getBooking_time() {
        return booking_time;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDesc_time() {
        return desc_time;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAddOrderStatus(int addOrderStatus) {
        this.addOrderStatus = addOrderStatus;
    }

    public void setAdd_order_oauth_id(String add_order_oauth_id) {
        this.add_order_oauth_id = add_order_oauth_id;
    }

    public void setAdd_order_time(int add_order_time) {
        this.add_order_time = add_order_time;
    }

    public void setBooking_time(int booking_time) {
        this.booking_time = booking_time;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc_time(int desc_time) {
        this.desc_time = desc_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.cate_id);
        dest.writeInt(this.oauth_id);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.booking_time);
        dest.writeString(this.create_time);
        dest.writeInt(this.status);
        dest.writeString(this.add_order_oauth_id);
        dest.writeInt(this.add_order_time);
        dest.writeInt(this.addOrderStatus);
        dest.writeInt(this.desc_time);
    }
}
