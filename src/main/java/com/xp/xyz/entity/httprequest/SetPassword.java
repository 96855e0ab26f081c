package com.xp.xyz.entity.httprequest;

import com.xp.lib.entity.BaseEntity;

/**
 * Request to set a first password; sent as its JSON (toString()).
 */
public class SetPassword extends BaseEntity {
    private String password;
    private String repassword;

    public SetPassword(String password, String repassword) {
        this.password = password;
        this.repassword = repassword;
    }

    public String getPassword() {
        return password;
    }

    public String getRepassword() {
        return repassword;
    }
}
