/*
 * Pairs a mobile number with a flag recording whether fingerprint login is switched on for it.
 */
package com.xp.xyz.entity.login;

import com.xp.lib.entity.BaseEntity;

/**
 * description:是否开启指纹登陆
 */
public class FingerprintOpen extends BaseEntity {
    private String mobile;//手机号
    private boolean open;//开启

    /**
     * The isOpen argument is stored in the field open, which isOpen() returns.
     */
    public FingerprintOpen(String mobile, boolean isOpen) {
        this.mobile = mobile;
        this.open = isOpen;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isOpen() {
        return open;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
