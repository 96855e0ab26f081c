/*
 * Carries the fields of a request that links a WeChat account to the signed-in user. The
 * constructor stores the avatar, nickname, unionid and openid it is given, and fills uid from the
 * user record loaded through DataBaseUtil; the getters and setters only read and replace these
 * five fields.
 */
package com.xp.xyz.entity.httprequest;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

public class BindWechat extends BaseEntity {
    private String head_img;
    private String nickname;
    private String openid;
    private String uid;
    private String unionid;

    /**
     * Takes unionid before openid, which is the reverse of the field order, and swapping the two
     * arguments is not caught. When no user record is stored, uid stays null instead of the call
     * failing.
     */
    public BindWechat(String head_img, String nickname, String unionid, String openid) {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null) this.uid = String.valueOf(userInfo.getUid());
        this.head_img = head_img;
        this.nickname = nickname;
        this.unionid = unionid;
        this.openid = openid;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
