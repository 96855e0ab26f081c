/*
 * Holds one post's detail view: the same post fields as the list bean, plus a nested comment-list
 * holder and an isCollect flag. Unlike the other beans here, it does not extend BaseBean.
 * Accessors store and return values unchanged, with no validation.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.bean.main.SufFileBean;

import java.util.List;

public class TieDetailBean {

    private int tieId;
    private int uid;
    private String content;
    private String nickname;
    private String headImg;
    /**
     * praise and comments are Strings, not numbers, so any count shown from them arrives as stored
     * text and may be null.
     */
    private String praise;
    private String comments;
    private String createTime;
    private int isTop;
    private String name;
    private int isPraise;
    /**
     * Held as a single TieDetailCommentListBean object, not a list; it is null until
     * setCommentList is called, so readers must check it before use.
     */
    private TieDetailCommentListBean commentList;
    /**
     * isCollect, isTop, isPraise and canDelete keep any int given, and each reads 0 until its
     * setter runs.
     */
    private int isCollect;
    private int canDelete;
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

    public int getIsPraise() {
        return isPraise;
    }

    public List<SufFileBean> getFiles() {
        return files;
    }

    public TieDetailCommentListBean getCommentList() {
        return commentList;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getCanDelete() {
        return canDelete;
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

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Stores the given list reference as is, so edits the caller later makes to that list are seen
     * through getFiles.
     */
    public void setFiles(List<SufFileBean> files) {
        this.files = files;
    }

    public void setCommentList(TieDetailCommentListBean commentList) {
        this.commentList = commentList;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }
}
