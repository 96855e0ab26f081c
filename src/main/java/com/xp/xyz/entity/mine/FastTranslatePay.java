package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * The order created for a fast translation: its id is paid next, price is the text to show.
 */
public class FastTranslatePay extends BaseEntity {
    private int id;
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
