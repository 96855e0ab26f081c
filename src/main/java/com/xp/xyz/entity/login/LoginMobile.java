/*
 * Holds a mobile number picked on the login screen, together with its dialing prefix and a country
 * string. It only stores and returns these three values.
 */
package com.xp.xyz.entity.login;

import com.xp.lib.entity.BaseEntity;

/**
 * description:登陆界面选择手机号
 */

public class LoginMobile extends BaseEntity {
    private String mobile;
    /**
     * The prefix is an int, so a prefix entered with leading zeros keeps only its numeric value.
     */
    private int prefix;
    private String country;

    public LoginMobile(String mobile, int prefix, String country) {
        this.mobile = mobile;
        this.prefix = prefix;
        this.country = country;
    }

    /**
     * This constructor leaves mobile and country null and prefix 0 until the setters fill them.
     */
    public LoginMobile() {
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPrefix() {
        return prefix;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrefix(int prefix) {
        this.prefix = prefix;
    }
}
