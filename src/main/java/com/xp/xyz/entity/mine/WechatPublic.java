/*
 * Pairs a title with a qrCode string, both set by the only constructor and replaceable later.
 * Unlike the other beans in this package, it does not extend BaseEntity.
 */
package com.xp.xyz.entity.mine;

public class WechatPublic {
    private String title;
    private String qrCode;

    public WechatPublic(String title, String qrCode) {
        this.title = title;
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTitle() {
        return title;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
