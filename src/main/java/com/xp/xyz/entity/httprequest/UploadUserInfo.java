/*
 * Builds a full profile update from the stored user record with one field replaced. Each static
 * factory loads the UserInfo through DataBaseUtil and copies nickname, sex, province, city,
 * country, introduction and head image into a new object. It swaps in the one value it was given,
 * and returns null when no user record is stored. Because every field is sent each time, changing
 * one field keeps the others at their stored values.
 */
package com.xp.xyz.entity.httprequest;

import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

public class UploadUserInfo {
    private String nickname;
    private String sex;
    private String province;
    private String city;
    private String country;
    private String signature;
    private String head_image;

    /**
     * Arguments follow the field order. In the factories, signature is fed from the stored
     * introduction and head_image from getHeadImg.
     */
    public UploadUserInfo(String nickname, String sex, String province, String city, String country, String signature, String head_image) {
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.signature = signature;
        this.head_image = head_image;
    }

    /**
     * Replaces province, city and country together, and takes the other four fields from the
     * stored record. Callers must handle the null return when no user is saved.
     */
    public static UploadUserInfo address(String province, String city, String country) {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null)
            return new UploadUserInfo(userInfo.getNickname(), String.valueOf(userInfo.getSex()),
                    province, city, country, userInfo.getIntroduction(), userInfo.getHeadImg());
        return null;
    }

    /**
     * String.valueOf on a non-null String returns it unchanged, but it turns null into the text
     * "null". A null gender is therefore sent as that word.
     */
    public static UploadUserInfo gender(String gender) {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null)
            return new UploadUserInfo(userInfo.getNickname(), String.valueOf(gender),
                    userInfo.getProvince(), userInfo.getCity(), userInfo.getCountry(), userInfo.getIntroduction(), userInfo.getHeadImg());
        return null;
    }

    /**
     * Only the head image is replaced. Nickname, sex, location and introduction are copied from
     * the record loaded at call time.
     */
    public static UploadUserInfo headImg(String headImg) {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null)
            return new UploadUserInfo(userInfo.getNickname(), String.valueOf(userInfo.getSex()),
                    userInfo.getProvince(), userInfo.getCity(), userInfo.getCountry(), userInfo.getIntroduction(), headImg);
        return null;
    }

    public static UploadUserInfo nickname(String nickname) {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null)
            return new UploadUserInfo(nickname, String.valueOf(userInfo.getSex()),
                    userInfo.getProvince(), userInfo.getCity(), userInfo.getCountry(), userInfo.getIntroduction(), userInfo.getHeadImg());
        return null;
    }

    /**
     * The new signature takes the place of the stored introduction, which the other factories send
     * as the signature.
     */
    public static UploadUserInfo signature(String signature) {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null)
            return new UploadUserInfo(userInfo.getNickname(), String.valueOf(userInfo.getSex()),
                    userInfo.getProvince(), userInfo.getCity(), userInfo.getCountry(), signature, userInfo.getHeadImg());
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
