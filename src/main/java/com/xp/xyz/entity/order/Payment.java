/*
 * Holds a payment choice as two int values, logo and name, and a selection flag; the ints are
 * stored and returned unchanged, and the class does not coordinate the flag across other Payment
 * objects.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class Payment extends BaseEntity {

    private int logo;
    private int name;
    private boolean isSelect;

    public Payment(int logo, int name, boolean isSelect) {
        this.logo = logo;
        this.name = name;
        this.isSelect = isSelect;
    }

    public int getLogo() {
        return logo;
    }

    public int getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
