/*
 * Holds a country string and its mobile prefix, read and written through getters and setters with
 * no checks.
 */
package com.xp.xyz.bean.login;

import com.xp.xyz.base.BaseBean;

public class PrefixBean extends BaseBean {

    private String country;
    /**
     * Kept as a String, so the prefix keeps whatever form it was given, including leading
     * characters or zeros.
     */
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
