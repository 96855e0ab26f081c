/*
 * Holds one user's profile fields (area, avatar, nickname, sex, signature, uid) and an isFocus
 * flag, stored and returned unchanged by plain accessors.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

public class PostBarUserInfoBean extends BaseBean {

    private String area;
    private String headImg;
    /**
     * isFocus and sex are bare ints with no range check; both read 0 until their setters run, so 0
     * also stands for unset.
     */
    private int isFocus;
    private String nickname;
    private int sex;
    private String signature;
    /**
     * uid is an int, while area, headImg, nickname and signature are Strings that stay null until
     * set.
     */
    private int uid;

    public String getArea() {
        return area;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getUid() {
        return uid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
