/*
 * Holds one news article's detail as parsed from JSON by Gson. This covers identifiers, title,
 * body, cover image, counters, timestamps, praise state and the nested comment list. Under Gson's
 * default naming each field name is its JSON key, which is why several are snake_case; renaming
 * one without a @SerializedName breaks that mapping.
 */
package com.xp.xyz.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

/**
 * 资讯详情
 */

public class NewsDetail extends BaseEntity {

    private int id;
    private int cate_id;
    private String title;
    private String content;
    private int comments;
    /**
     * "switch" is a reserved word in Java, so the annotation maps that JSON key onto switchX.
     */
    @SerializedName("switch")
    private int switchX;
    private String cover_image;
    private String describe;
    private int weigh;
    /**
     * create_time is an int here but a long in NewsListItem; an int holds values only up to
     * 2147483647.
     */
    private int create_time;
    /**
     * Typed Object, so any JSON value is accepted here, including null, a number or a string. Gson
     * turns a number into a Double and a string into a String, so callers must check the type
     * before using it.
     */
    private Object update_time;
    private int praise;
    private int isPraise;
    /**
     * Nested object parsed from the commentList key; it stays null when the response omits that
     * key.
     */
    private NewsReviewList commentList;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public NewsReviewList getCommentList() {
        return commentList;
    }

    public void setCommentList(NewsReviewList commentList) {
        this.commentList = commentList;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getSwitchX() {
        return switchX;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }
}
