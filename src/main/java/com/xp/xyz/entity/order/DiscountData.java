package com.xp.xyz.entity.order;

/**
 * A row of the order's discount list: title is a string resource, type 1 coupon, 2 points,
 * 4 discount amount; value is the row's amount text and select the chosen option shown instead.
 */
public class DiscountData {
    private int title;
    private String value;
    private int type;
    private String select;

    public DiscountData(int title, String value, int type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
