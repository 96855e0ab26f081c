/*
 * Carries one coupon from the server and lets it travel between screens as a Parcelable.
 * writeToParcel writes the eight fields in a fixed order, the Parcel constructor reads them back
 * in that same order, and CREATOR rebuilds instances and arrays for the platform. Only select has
 * a setter, so the coupon picker can mark a choice while the other fields keep the values they
 * arrived with.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * A coupon of the user: money off once the order reaches full. startTime and endTime are the
 * texts the server sends; select is local state of the coupon picker.
 */
public class CouponItem extends BaseEntity implements Parcelable {
    private int id;
    private String name;
    private String money;
    private String full;
    private String startTime;
    private String endTime;
    private int status;
    private boolean select;

    public CouponItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later read onto the wrong
     * bytes.
     */
    protected CouponItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        money = in.readString();
        full = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        status = in.readInt();
        // The boolean travels as a single byte: any non-zero byte reads back as true, matching the
        // 1 or 0 written in writeToParcel.
        select = in.readByte() != 0;
    }

    public static final Creator<CouponItem> CREATOR = new Creator<CouponItem>() {
        @Override
        public CouponItem createFromParcel(Parcel in) {
            return new CouponItem(in);
        }

        @Override
        public CouponItem[] newArray(int size) {
            return new CouponItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getFull() {
        return full;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(money);
        dest.writeString(full);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(status);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
