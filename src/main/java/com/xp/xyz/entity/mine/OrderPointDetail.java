/*
 * Describes one points order: order number, creation time, item type, the points involved, and
 * courier and logistics values typed as Object. Only the four String and int fields cross a
 * Parcel. Courier and logistics are never written or read, so an instance rebuilt from a Parcel
 * has both set to null.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 订单积分列表
 */

public class OrderPointDetail extends BaseEntity implements Parcelable {


    private String order_no; // 订单号
    private String create_time; // 下单时间
    /**
     * Typed Object, so its runtime type depends on whatever filled it. Callers must check the type
     * before casting.
     */
    private Object courier; // 快递信息
    private Object logistics; // 物流公司
    private String type; // 物品类型
    private int integral; // 积分数量

    /**
     * Reads order_no, create_time, type, integral, in the same order writeToParcel writes them.
     */
    protected OrderPointDetail(Parcel in) {
        order_no = in.readString();
        create_time = in.readString();
        type = in.readString();
        integral = in.readInt();
    }

    public static final Creator<OrderPointDetail> CREATOR = new Creator<OrderPointDetail>() {
        @Override
        public OrderPointDetail createFromParcel(Parcel in) {
            return new OrderPointDetail(in);
        }

        @Override
        public OrderPointDetail[] newArray(int size) {
            return new OrderPointDetail[size];
        }
    };

    public Object getCourier() {
        return courier;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIntegral() {
        return integral;
    }

    public Object getLogistics() {
        return logistics;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getType() {
        return type;
    }

    public void setCourier(Object courier) {
        this.courier = courier;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLogistics(Object logistics) {
        this.logistics = logistics;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four values are written, and the constructor above reads exactly these four in the same
        // sequence.
        dest.writeString(order_no);
        dest.writeString(create_time);
        dest.writeString(type);
        dest.writeInt(integral);
    }
}
