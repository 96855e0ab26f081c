package com.xp.xyz.entity.login;

import com.xp.lib.entity.BaseEntity;

/**
 * Request to reset the password with an SMS code; sent as its JSON (toString()).
 */
public class ForgetCode extends BaseEntity {
    private String code;
    private String password;
    private String phone;

    public ForgetCode(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }
}
