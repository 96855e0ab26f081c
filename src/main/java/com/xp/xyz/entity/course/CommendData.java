/*
 * Plain data holder for a record that carries a class_id and its own id, a nickname, oauth_id and
 * head_img, the two text fields to_content and from_content, and a create_time. It only stores and
 * returns values through getters and setters, and nothing is checked or derived.
 */
package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

public class CommendData extends BaseEntity {
    private int class_id;
    private int id;
    private String nickname;
    private int oauth_id;
    private String to_content;
    private String from_content;
    private String head_img;
    /**
     * create_time is an int here, while EvaluationData keeps its create_time as a String, so code
     * that handles both must convert one of them.
     */
    private int create_time;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public String getTo_content() {
        return to_content;
    }

    public void setTo_content(String to_content) {
        this.to_content = to_content;
    }

    public String getFrom_content() {
        return from_content;
    }

    public void setFrom_content(String from_content) {
        this.from_content = from_content;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
