/*
 * The constructor takes every value once, and the getters only read them. A changed value
 * therefore needs a new instance.
 */
package com.xp.xyz.entity.httprequest;

import com.xp.lib.entity.BaseEntity;

/**
 * Request to bind a mobile number to the account created by a WeChat login.
 */
public class BindMobile extends BaseEntity {
    /**
     * prefix is stored as an int, so any leading zeros of the typed text are not kept.
     */
    private int prefix;
    private int uid;
    private String phone;
    private String code;
    private String password;
    /**
     * repassword is the repeated password. This class does not compare it with password; that
     * check is left to the receiver.
     */
    private String repassword;
    /**
     * The token and openid come from the earlier WeChat login and link this binding to that
     * account.
     */
    private String token;
    private String openid;

    public BindMobile(int prefix, int uid, String phone, String code, String password, String repassword,
                      String token, String openid) {
        this.prefix = prefix;
        this.uid = uid;
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.repassword = repassword;
        this.token = token;
        this.openid = openid;
    }

    public int getPrefix() {
        return prefix;
    }

    public int getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getRepassword() {
        return repassword;
    }

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }
}
