/*
 * Plain holder for another user's profile: avatar path, nickname, status number and signature,
 * with getters and setters only.
 */
package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

public class OtherUserInfoDetail extends BaseEntity {

    private String head_img;
    private String nickname;
    /**
     * status is a bare int whose values are not defined anywhere in this class.
     */
    private int status;
    private String signature;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getSignature() {
        return signature;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
