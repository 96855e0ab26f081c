/*
 * Plain data holder for a record linked by class_id, with text content, a nickname, head_img and
 * oauth_id, and int star and status values. Nothing is validated: star and status accept any int.
 * It has no Parcelable support, unlike CourseDetail and CourseListData in the same package.
 */
package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

public class EvaluationData extends BaseEntity {
    private int class_id;
    private String content;
    /**
     * create_time is a String here, whereas CommendData stores its create_time as an int.
     */
    private String create_time;
    private String head_img;
    private int id;
    private String nickname;
    private int oauth_id;
    /**
     * No range check is made, so whatever int is set is kept and returned as is.
     */
    private int star;
    private int status;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
