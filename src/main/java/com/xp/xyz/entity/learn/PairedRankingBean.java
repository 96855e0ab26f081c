/*
 * Data holder for one leaderboard row. It has user-facing fields such as nickname, head_img and
 * signature, alongside numeric ids, a record value and a creation time. All members are direct
 * getters and setters. The implicit no-argument constructor leaves the numbers at 0 and the
 * strings at null.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * Tips：线下计时晋级榜单某一项信息
 */
public class PairedRankingBean extends BaseEntity {
    /**
     * create_time is an int, so it can only hold values within the int range, and no conversion is
     * applied.
     */
    private int create_time;
    private String head_img;
    private int id;
    private int k_id;
    private String nickname;
    private int oauth_id;
    /**
     * This per-row record is separate from the record field that PairedLeaderboard holds for the
     * whole board.
     */
    private int record;
    private String signature;

    public int getCreate_time() {
        return create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getId() {
        return id;
    }

    public int getK_id() {
        return k_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public int getRecord() {
        return record;
    }

    public String getSignature() {
        return signature;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setK_id(int k_id) {
        this.k_id = k_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
