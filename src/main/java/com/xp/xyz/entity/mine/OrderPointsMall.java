/*
 * Describes one points-mall order: ids for the record, account and goods, name, points, an integer
 * creation time, status, type, courier number, order number and logistics company, plus phone and
 * address id typed as Object. The Parcel constructor and writeToParcel move the same eleven fields
 * in the same order. Phone and address_id are left out, so after unparcelling they are null.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 订单积分商城列表
 */

public class OrderPointsMall extends BaseEntity implements Parcelable {

    private int id;
    private String name;
    private int oauth_id;
    private int goods_id;
    private int integral;
    /**
     * An int here, unlike the string times in the other order entities. It crosses the Parcel with
     * readInt and writeInt.
     */
    private int create_time;
    private String status;
    private int type;
    private String courier; // 快递单号
    private String order_no;
    /**
     * Object-typed and not parcelled, so it survives only on the original instance.
     */
    private Object phone; // 手机号
    private Object address_id; // 地址id
    private String logistics; // 物流公司

    /**
     * The sequence is id, name, oauth_id, goods_id, integral, create_time, status, type, courier,
     * order_no, logistics. writeToParcel must keep the same sequence.
     */
    protected OrderPointsMall(Parcel in) {
        id = in.readInt();
        name = in.readString();
        oauth_id = in.readInt();
        goods_id = in.readInt();
        integral = in.readInt();
        create_time = in.readInt();
        status = in.readString();
        type = in.readInt();
        courier = in.readString();
        order_no = in.readString();
        logistics = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor. newArray only allocates
     * null slots.
     */
    public static final Creator<OrderPointsMall> CREATOR = new Creator<OrderPointsMall>() {
        @Override
        public OrderPointsMall createFromParcel(Parcel in) {
            return new OrderPointsMall(in);
        }

        @Override
        public OrderPointsMall[] newArray(int size) {
            return new OrderPointsMall[size];
        }
    };

    public Object getAddress_id() {
        return address_id;
    }

    public String getCourier() {
        return courier;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getName() {
        return name;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public Object getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAddress_id(Object address_id) {
        this.address_id = address_id;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eleven parcelled fields. Adding phone or address_id would need matching reads
        // at the same position in the constructor.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(oauth_id);
        dest.writeInt(goods_id);
        dest.writeInt(integral);
        dest.writeInt(create_time);
        dest.writeString(status);
        dest.writeInt(type);
        dest.writeString(courier);
        dest.writeString(order_no);
        dest.writeString(logistics);
    }
}
