/*
 * Holds one comment on a post: the comment id and text, the writer's uid, nickname, phone and
 * avatar, plus the isReply, toNickname and isReplyText fields. All accessors store and return
 * values unchanged.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

public class TieDetailCommentBean extends BaseBean {

    private int commentId;
    private String content;
    private int fromUid;
    private String fromNickname;
    private String fromPhone;
    private String fromHeadImg;
    /**
     * isReply is an int flag kept exactly as set; since it also defaults to 0, a stored 0 cannot
     * be told apart from a value that was never set.
     */
    private int isReply;
    private String toNickname;
    /**
     * isReplyText is a separate String from isReply; setting one never updates the other, so the
     * two can disagree if only one is set.
     */
    private String isReplyText;
    /**
     * createTime is kept as a String with no parsing or format check.
     */
    private String createTime;

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public int getFromUid() {
        return fromUid;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public String getFromHeadImg() {
        return fromHeadImg;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getIsReplyText() {
        return isReplyText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUid(int fromUid) {
        this.fromUid = fromUid;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setIsReplyText(String isReplyText) {
        this.isReplyText = isReplyText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
