/*
 * Holds one country entry: an int code, a locale string and names in three string fields (en, tw,
 * zh). Each field is set and read through plain accessors with no logic.
 */
package com.xp.xyz.bean.login;

import com.xp.xyz.base.BaseBean;

public class CountryPrefixBean extends BaseBean {

    /**
     * Stored as an int, so any leading zeros in a value it was filled from are not kept.
     */
    private int code;
    private String en;
    private String locale;
    private String tw;
    private String zh;

    public int getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    public String getLocale() {
        return locale;
    }

    public String getTw() {
        return tw;
    }

    public String getZh() {
        return zh;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTw(String tw) {
        this.tw = tw;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
