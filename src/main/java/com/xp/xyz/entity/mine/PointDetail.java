/*
 * Summarises a user's sign-in and points state: date, total as a string, the rest and isSign int
 * flags, the cumulative day count, and a list of PointsList records. Parcelling writes the five
 * scalars first and then the typed list. The constructor reads them back in the same order and
 * rebuilds the list through PointsList.CREATOR.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * 积分
 */

public class PointDetail extends BaseEntity implements Parcelable {


    private String date; // 日期
    private String sum; // 总积分
    private int rest; // 是否可以补签
    private int count; // 签到累计天数
    private int isSign; // 是否已经签到
    /**
     * Nested records are parcelled element by element using PointsList's own writeToParcel and
     * CREATOR.
     */
    private List<PointsList> list;

    /**
     * Order: date, sum, rest, count, isSign, then the list, matching writeToParcel.
     */
    protected PointDetail(Parcel in) {
        date = in.readString();
        sum = in.readString();
        rest = in.readInt();
        count = in.readInt();
        isSign = in.readInt();
        // A null list written by writeTypedList comes back null here, not empty, so callers must
        // check for null.
        list = in.createTypedArrayList(PointsList.CREATOR);
    }

    public static final Creator<PointDetail> CREATOR = new Creator<PointDetail>() {
        @Override
        public PointDetail createFromParcel(Parcel in) {
            return new PointDetail(in);
        }

        @Override
        public PointDetail[] newArray(int size) {
            return new PointDetail[size];
        }
    };

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public int getIsSign() {
        return isSign;
    }

    public List<PointsList> getList() {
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

    public void setList(List<PointsList> list) {
        this.list = list;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(sum);
        dest.writeInt(rest);
        dest.writeInt(count);
        dest.writeInt(isSign);
        // Must stay last, because the constructor reads the list after the five scalars.
        dest.writeTypedList(list);
    }
}
