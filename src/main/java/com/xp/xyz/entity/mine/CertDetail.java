/*
 * Holds a certificate's details: a long id, the holder's nickname and avatar path, graduation time
 * text, a class id, a parent class id and a class name. It has only getters and setters. No
 * constructor is declared, so Java supplies a no-argument one, and every field starts at 0 or
 * null.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * description:证书详情
 */

public class CertDetail extends BaseEntity {

    /**
     * id : 2018060421031502948
     * nickname : 测试
     * head_img : 20180528/866887ea11dde421342cc064c1c4b57c.png
     * graduation_time : 2018年
     * class_id : 1
     * class_pid : 0
     * class_name : 日语
     */

    private long id;
    private String nickname;
    private String head_img;
    /**
     * Graduation time is plain text, with no conversion here.
     */
    private String graduation_time;
    private int class_id;
    private int class_pid;
    private String class_name;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getClass_pid() {
        return class_pid;
    }

    public String getGraduation_time() {
        return graduation_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_pid(int class_pid) {
        this.class_pid = class_pid;
    }

    public void setGraduation_time(String graduation_time) {
        this.graduation_time = graduation_time;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
