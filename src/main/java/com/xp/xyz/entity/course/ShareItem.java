/*
 * Pairs two int values, logoResource and nameString, set together in the only constructor and
 * changeable afterwards through setters. No conversion or lookup happens here.
 */
package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

public class ShareItem extends BaseEntity {
    private int logoResource;
    private int nameString;

    public ShareItem(int logoResource, int nameString) {
        this.logoResource = logoResource;
        this.nameString = nameString;
    }

    public int getLogoResource() {
        return logoResource;
    }

    public int getNameString() {
        return nameString;
    }

    public void setLogoResource(int logoResource) {
        this.logoResource = logoResource;
    }

    public void setNameString(int nameString) {
        this.nameString = nameString;
    }
}
