/*
 * Holds a title with either a text value or a bold flag, chosen by which constructor is used.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class CourseDetailInfo extends BaseEntity {

    private String title;
    private String value;
    private boolean isBold;

    /**
     * Builds a row that has a value and sets isBold to false.
     */
    public CourseDetailInfo(String title, String value) {
        this.title = title;
        this.value = value;
        isBold = false;
    }

    /**
     * Builds a row with no value: value is null, so readers of getValue must handle null for rows
     * made here.
     */
    public CourseDetailInfo(String title, boolean isBold) {
        this.title = title;
        this.isBold = isBold;
        value = null;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
