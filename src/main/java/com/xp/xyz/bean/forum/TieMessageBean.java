/*
 * Holds one comment message with the fields of a post comment, minus the phone, plus the id of the
 * post it belongs to and a read flag. Accessors store and return values without conversion.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

public class TieMessageBean extends BaseBean {

    /**
     * commentId reads 0 until setCommentId runs.
     */
    private int commentId;
    private String content;
    private int fromUid;
    private String fromNickname;
    private String fromHeadImg;
    /**
     * isReply and isReplyText are separate fields, so setting one leaves the other unchanged.
     */
    private int isReply;
    private String toNickname;
    private String isReplyText;
    private String createTime;
    /**
     * Links the message to a post through the same int id that the post beans keep as tieId; it
     * reads 0 until set.
     */
    private int tieId;
    /**
     * is_read is a bare int kept exactly as set, and its accessors keep the underscore too, as
     * getIs_read and setIs_read.
     */
    private int is_read;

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

    public int getTieId() {
        return tieId;
    }

    public int getIs_read() {
        return is_read;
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

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
