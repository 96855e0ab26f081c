package com.xp.xyz.entity.httprequest;

import com.xp.lib.entity.BaseEntity;

/**
 * Request to set a first password with the token the login returned; sent as its JSON (toString()).
 */
public class SetPassword extends BaseEntity {
    private String password;
    private String token;

    public SetPassword(String password, String token) {
        this.password = password;
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }
}
