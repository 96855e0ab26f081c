/*
 * Holds a list of coupon entries and a count, and can be passed between Android components as a
 * Parcelable. The list is written first and the count second, and the Parcel constructor reads
 * them back in that order.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * description:我的优惠券数据
 */

public class CouponList extends BaseEntity implements Parcelable {
    /**
     * list : [{"begin_time":"1527597244000","coupon_name":"测试11","end_time":"1530275644000","reduce_cost":"11","coupon_desc":"11111","coupon_img":"..."}]
     * count : 20
     */

    private int count;
    private List<CouponItem> list;

    protected CouponList(Parcel in) {
        // createTypedArrayList rebuilds each element through CouponItem.CREATOR. A list written as
        // null comes back as null rather than empty.
        list = in.createTypedArrayList(CouponItem.CREATOR);
        count = in.readInt();
    }

    /**
     * Android finds this static field by name, and createFromParcel calls the protected Parcel
     * constructor.
     */
    public static final Creator<CouponList> CREATOR = new Creator<CouponList>() {
        @Override
        public CouponList createFromParcel(Parcel in) {
            return new CouponList(in);
        }

        @Override
        public CouponList[] newArray(int size) {
            return new CouponList[size];
        }
    };

    public int getCount() {
        return count;
    }

    public List<CouponItem> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CouponItem> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList handles a null list by writing a -1 length, which createTypedArrayList
        // reads back as null. The flags argument i is unused.
        parcel.writeTypedList(list);
        parcel.writeInt(count);
    }
}
