/*
 * Carries one post as a flat record of ids, text, author details, counters, flags and attached
 * files. Every setter just assigns and every getter returns the stored value, so fields hold Java
 * defaults (0 or null) until set.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.bean.main.SufFileBean;

import java.util.List;

public class PostBarBean extends BaseBean {

    /**
     * Stays 0 until setTieId is called, so a bean that was never filled in reads as post id 0.
     */
    private int tieId;
    private int uid;
    private String content;
    private String nickname;
    private String phone;
    private String headImg;
    /**
     * praise and comments are held as text rather than numbers, so a caller that needs arithmetic
     * on them must parse them and handle null or non-numeric values itself.
     */
    private String praise;
    private String comments;
    private String createTime;
    /**
     * isTop, canDelete and isPraise are int flags with no range check; any int passed to their
     * setters is kept as given.
     */
    private int isTop;
    private String name;
    private int canDelete;
    private int isPraise;
    private List<SufFileBean> files;

    public int getTieId() {
        return tieId;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPraise() {
        return praise;
    }

    public String getComments() {
        return comments;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getName() {
        return name;
    }

    public int getCanDelete() {
        return canDelete;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public List<SufFileBean> getFiles() {
        return files;
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Keeps the given list reference unchanged, including null, so getFiles can return null.
     */
    public void setFiles(List<SufFileBean> files) {
        this.files = files;
    }

}
