/*
 * Data holder for a profile page summary: area, avatar, nickname, signature and sex, plus counts
 * of collected, focus, shared and tie items, an unread message count, and autoplay and oauthId
 * values. Each field has only a plain getter and setter. No count is derived from another, and no
 * range is checked.
 */
package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

public class MinePageBean extends BaseBean {

    private String area;
    /**
     * An int setting, not a boolean, which is 0 when never set.
     */
    private int autoplay;
    /**
     * Like the other counts, an int that starts at 0, so an unset count and a real zero look the
     * same.
     */
    private int collectCount;
    private int focusCount;
    private String headImg;
    private String nickname;
    private int oauthId;
    /**
     * Stored as a bare int code; this class gives its values no meaning and accepts any number.
     */
    private int sex;
    private int shareCount;
    private String signature;
    private int tieCount;
    /**
     * A stored count that is not computed from any list here, so it only changes when setUnreadMsg
     * is called.
     */
    private int unreadMsg;

    public String getArea() {
        return area;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public String getHeadImg() {
        return headImg;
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

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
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

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }
}
