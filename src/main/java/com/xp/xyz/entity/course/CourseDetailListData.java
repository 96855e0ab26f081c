/*
 * Groups CourseListData items under a title, with isCollapse and isSelect flags, as one Parcelable
 * unit. Parceling a group also parcels every nested CourseListData through its own writeToParcel,
 * and unparceling rebuilds them with CourseListData.CREATOR.
 */
package com.xp.xyz.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class CourseDetailListData extends BaseEntity implements Parcelable {
    private String title;
    private boolean isCollapse;
    private List<CourseListData> listData;
    private boolean isSelect;

    public List<CourseListData> getListData() {
        return listData;
    }

    public void setListData(List<CourseListData> listData) {
        this.listData = listData;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    /**
     * Public no-arg constructor for building a group in code; all fields start as null or false.
     */
    public CourseDetailListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title, the isCollapse byte, listData, then the isSelect byte, and the
        // Parcel constructor matches it one for one. Both booleans are stored as bytes, 1 for true
        // and 0 for false.
        dest.writeString(this.title);
        dest.writeByte(this.isCollapse ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.listData);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected CourseDetailListData(Parcel in) {
        this.title = in.readString();
        this.isCollapse = in.readByte() != 0;
        this.listData = in.createTypedArrayList(CourseListData.CREATOR);
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<CourseDetailListData> CREATOR = new Creator<CourseDetailListData>() {
        @Override
        public CourseDetailListData createFromParcel(Parcel source) {
            return new CourseDetailListData(source);
        }

        @Override
        public CourseDetailListData[] newArray(int size) {
            return new CourseDetailListData[size];
        }
    };
}
