/*
 * Holds one user profile record: oauthId, headImg, sex, nickname, area and signature, six int
 * counters, the userType value, autoplay and unreadMsg. The Gson SerializedName annotation maps
 * one JSON key onto a field with a different name; every other member is a plain getter or setter.
 */
package com.xp.xyz.entity.mine;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

public class MineDetail extends BaseEntity {

    private int oauthId;
    private String headImg;
    private int sex;
    private String nickname;
    private String area;
    /**
     * The six count fields are plain ints set independently; nothing here rejects negatives or
     * relates one count to another.
     */
    private int focusCount;
    private int fansCount;
    private int collectCount;
    /**
     * Gson reads and writes this field under the JSON key userType, so the accessor name getType
     * differs from the wire name; renaming the Java field keeps the mapping, while changing the
     * annotation value breaks it.
     */
    @SerializedName("userType")
    private int type;
    private int autoplay;
    private int closeCount;
    private int tieCount;
    private int shareCount;
    private String signature;
    private int unreadMsg;

    public String getArea() {
        return area;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    /**
     * Returns String.valueOf(headImg), so an unset image comes back as the text "null", not a null
     * reference.
     */
    public String getHeadImg() {
        return String.valueOf(headImg);
    }

    public String getNickname() {
        return nickname;
    }

    public int getOauthId() {
        return oauthId;
    }

    public int getSex() {
        return sex;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSignature() {
        return signature;
    }

    public int getTieCount() {
        return tieCount;
    }

    public int getType() {
        return type;
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOauthId(int oauthId) {
        this.oauthId = oauthId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTieCount(int tieCount) {
        this.tieCount = tieCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

}
