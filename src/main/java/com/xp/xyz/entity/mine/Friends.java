/*
 * Holds one friend entry (uid, oauth_id, nickname, sex, signature, head image, isClose and
 * creation time) through plain getters and setters.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

public class Friends extends BaseEntity {

    private int uid;
    private int oauth_id;
    private String nickname;
    /**
     * sex and isClose are raw ints with no range checks; how their values are read is left to
     * callers.
     */
    private int sex;
    private String signature;
    private String headImg;
    private int isClose;
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    /**
     * String.valueOf turns a null headImg into the four-character text "null" instead of returning
     * null, so callers never get a null reference here but see "null" when no image was set.
     */
    public String getHeadImg() {
        return String.valueOf(headImg);
    }

    public int getIsClose() {
        return isClose;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOauth_id() {
        return oauth_id;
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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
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
