/*
 * Groups another user's fansCount, focusCount and closeCount numbers with a nested
 * OtherUserInfoDetail of profile fields, using plain getters and setters.
 */
package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

public class OtherUserInfo extends BaseEntity {

    private int fansCount;
    private int focusCount;
    /**
     * Nested profile object; it stays null until set, so reading the name or avatar through it
     * needs a null check first.
     */
    private OtherUserInfoDetail info;
    private int closeCount;

    public int getCloseCount() {
        return closeCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public OtherUserInfoDetail getInfo() {
        return info;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setInfo(OtherUserInfoDetail info) {
        this.info = info;
    }
}
