/*
 * Holds one comment on a news item: the author's id, nickname and avatar, time, text, reply flag
 * and text, the replied-to user, and a follow flag. It has no logic beyond field access.
 */
package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

/**
 * 资讯评论
 */

public class NewsReviewListItem extends BaseEntity {

    private int commentId;
    private int fromUid;
    private String fromNickname;
    private String fromHeadImg;
    /**
     * createTime is a string, unlike the numeric timestamps in the news classes, so it is shown or
     * parsed exactly as received.
     */
    private String createTime;
    private int isReply;
    private String isReplyText;
    private String toNickname;
    private int to_uid;
    private String content;
    private int isFocus;

    /**
     * Leaves every field at its Java default: ints are 0 and strings are null.
     */
    public NewsReviewListItem() {
    }

    /**
     * Builds a comment from its author and text only. commentId, isReply, to_uid and isFocus stay
     * 0, while createTime, isReplyText and toNickname stay null, so code that shows such an item
     * must handle those empty values.
     */
    public NewsReviewListItem(int fromUid, String fromNickname, String fromHeadImg, String content) {
        this.fromUid = fromUid;
        this.fromNickname = fromNickname;
        this.fromHeadImg = fromHeadImg;
        this.content = content;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromHeadImg() {
        return fromHeadImg;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public int getFromUid() {
        return fromUid;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getIsReplyText() {
        return isReplyText;
    }

    public String getToNickname() {
        return toNickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromUid(int fromUid) {
        this.fromUid = fromUid;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setIsReplyText(String isReplyText) {
        this.isReplyText = isReplyText;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }
}
