/*
 * Pairs a mobile string with an open flag. Unlike the other beans here, it has only the
 * two-argument constructor, so it cannot be built without both values.
 */
package com.xp.xyz.bean.login;

import com.xp.xyz.base.BaseBean;

/**
 * 指纹解锁数据缓存bean
 */

public class FingerprintCacheBean extends BaseBean {

    private String mobileStr;
    private boolean isOpen;

    public FingerprintCacheBean(String mobileStr, boolean isOpen) {
        this.mobileStr = mobileStr;
        this.isOpen = isOpen;
    }

    public String getMobileStr() {
        return mobileStr;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setMobileStr(String mobileStr) {
        this.mobileStr = mobileStr;
    }

    /**
     * Named setOpen to pair with isOpen(); it writes the field isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
