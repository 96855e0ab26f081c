package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * A WeChat official account: its name (the tab title) and its QR code image.
 */
public class OfficialAccountData extends BaseEntity {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
