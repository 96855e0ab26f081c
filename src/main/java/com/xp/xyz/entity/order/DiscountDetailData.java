/*
 * Holds an int title, a text value and an int colour for that value, with -1 standing as the
 * colour when the two-argument constructor is used.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class DiscountDetailData extends BaseEntity {

    private int title;
    private String value;
    private int valueColor;

    /**
     * Sets valueColor to -1, so a caller can tell this form from one built with an explicit colour
     * by testing for that value.
     */
    public DiscountDetailData(int title, String value) {
        this.title = title;
        this.value = value;
        valueColor = -1;
    }

    public DiscountDetailData(int title, String value, int valueColor) {
        this.title = title;
        this.value = value;
        this.valueColor = valueColor;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }
}
