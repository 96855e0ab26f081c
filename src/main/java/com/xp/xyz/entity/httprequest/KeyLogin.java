/*
 * Holds a phone login request: the phone number, an optional prefix, and a device id that each
 * constructor fills from AndroidUtil.getUniqueIdentificationCode() when the object is created.
 */
package com.xp.xyz.entity.httprequest;

import com.xp.lib.baseutil.AndroidUtil;
import com.xp.lib.entity.BaseEntity;

public class KeyLogin extends BaseEntity {
    private String phone;
    private String device;
    private String prefix;

    /**
     * prefix stays null in this form; use the two-argument form to send one.
     */
    public KeyLogin(String phone) {
        this.phone = phone;
        this.device = AndroidUtil.getUniqueIdentificationCode();
    }

    public KeyLogin(String phone, String prefix) {
        this.phone = phone;
        this.device = AndroidUtil.getUniqueIdentificationCode();
        this.prefix = prefix;
    }

    public String getDevice() {
        return device;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
