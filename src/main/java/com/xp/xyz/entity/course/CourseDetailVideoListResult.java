/*
 * Holds a count, a hasBuy int, a title and a list of CourseListData entries. Unlike those entries
 * it is not Parcelable, so it cannot be written to a Parcel as a whole; it only offers getters and
 * setters.
 */
package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class CourseDetailVideoListResult extends BaseEntity {
    private int count;
    private int hasBuy;

    private List<CourseListData> list;

    private String title;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CourseListData> getList() {
        return list;
    }

    public void setList(List<CourseListData> list) {
        this.list = list;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
