/*
 * Carries three ints and writes them to a Parcel in the order page, id, childPage. The Parcel
 * constructor reads them back in that same order.
 */
package com.xp.xyz.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 给切换页面传递信息用
 */
public class SwitchPager extends BaseEntity implements Parcelable {
    private int page;
    private int id;
    private int childPage;

    /**
     * This constructor leaves childPage at its default of 0. Use the three-argument constructor
     * when a child page is needed.
     */
    public SwitchPager(int page, int id) {
        this.page = page;
        this.id = id;
    }

    public int getChildPage() {
        return childPage;
    }

    public int getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three ints are written, including a childPage of 0, so the fixed three-int layout
        // holds whichever constructor built the object.
        dest.writeInt(page);
        dest.writeInt(id);
        dest.writeInt(childPage);
    }

    public SwitchPager(int page, int id, int childPage) {
        this.page = page;
        this.id = id;
        this.childPage = childPage;
    }

    protected SwitchPager(Parcel in) {
        page = in.readInt();
        id = in.readInt();
        childPage = in.readInt();
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<SwitchPager> CREATOR = new Creator<SwitchPager>() {
        @Override
        public SwitchPager createFromParcel(Parcel in) {
            return new SwitchPager(in);
        }

        @Override
        public SwitchPager[] newArray(int size) {
            return new SwitchPager[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
