package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * Nickname of the WeChat account bound for withdrawals; null when none is bound.
 */
public class WechatNickName extends BaseEntity {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
