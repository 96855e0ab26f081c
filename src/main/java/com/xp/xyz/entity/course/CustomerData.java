package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

/**
 * A sales adviser of a course: the WeChat QR code image and the WeChat id.
 */
public class CustomerData extends BaseEntity {
    private String qrcode;
    private String wx;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
