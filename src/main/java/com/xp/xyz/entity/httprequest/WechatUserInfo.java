package com.xp.xyz.entity.httprequest;

import com.xp.lib.entity.BaseEntity;

/**
 * The WeChat user a binding was made with, carried by the "BIND_WECHAT" event.
 */
public class WechatUserInfo extends BaseEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
