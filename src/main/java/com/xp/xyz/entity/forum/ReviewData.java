/*
 * Models a first-level comment on a post: sender and receiver data, a reply flag and its text, a
 * child count and a list of second-level ReviewDataLevelTwo replies. It is Parcelable but not
 * Serializable, and its only declared constructor reads from a Parcel. writeToParcel and that
 * constructor share one field order, and the nested list relies on ReviewDataLevelTwo.CREATOR.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class ReviewData extends BaseEntity implements Parcelable {

    /**
     * comment_id : 帖子评论id
     */
    private int commentId;
    /**
     * from_uid : 发帖人id
     */
    private int fromUid;
    /**
     * from_nickname : 发帖人
     */
    private String fromNickname;
    /**
     * from_head_img : 发帖人头像
     */
    private String fromHeadImg;
    /**
     * to_uid : 回复人id
     */
    private int to_uid;
    /**
     * to_nickname : 回复人昵称
     */
    private String toNickname;
    /**
     * content : 评论
     */
    private String content;
    /**
     * create_time : 时间/刚刚,几分钟前,几小时前,具体时间
     */
    private String createTime;
    /**
     * is_reply : 0是评论/1是回复
     */
    private int isReply;
    /**
     * Text form of the reply flag, parcelled right after isReply. Nothing here derives it from
     * isReply, so each must be set on its own.
     */
    private String isReplyText;
    /**
     * from_phone : 电话
     */
    private String fromPhone;
    /**
     * Stored apart from comList, so nothing here keeps it equal to the list size.
     */
    private int comCount;
    private int isFocus;
    private List<ReviewDataLevelTwo> comList;

    public int getComCount() {
        return comCount;
    }

    public List<ReviewDataLevelTwo> getComList() {
        return comList;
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

    /**
     * Like PostBarList.getHeadImg, returns the text "null" instead of null when no head image is
     * set.
     */
    public String getFromHeadImg() {
        return String.valueOf(fromHeadImg);
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getFromPhone() {
        return fromPhone;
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

    public void setComCount(int comCount) {
        this.comCount = comCount;
    }

    public void setComList(List<ReviewDataLevelTwo> comList) {
        this.comList = comList;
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

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly; ints and strings alternate, so a
     * shift of one position misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentId);
        dest.writeInt(this.fromUid);
        dest.writeString(this.fromNickname);
        dest.writeString(this.fromHeadImg);
        dest.writeInt(this.to_uid);
        dest.writeString(this.toNickname);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.isReply);
        dest.writeString(this.isReplyText);
        dest.writeString(this.fromPhone);
        dest.writeInt(this.comCount);
        dest.writeInt(this.isFocus);
        // Each reply is written by ReviewDataLevelTwo.writeToParcel; a null list comes back as
        // null rather than empty.
        dest.writeTypedList(this.comList);
    }

    /**
     * Reads fields in writeToParcel's order and rebuilds comList with ReviewDataLevelTwo.CREATOR;
     * a zero-length list comes back as an empty list.
     */
    protected ReviewData(Parcel in) {
        this.commentId = in.readInt();
        this.fromUid = in.readInt();
        this.fromNickname = in.readString();
        this.fromHeadImg = in.readString();
        this.to_uid = in.readInt();
        this.toNickname = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.isReply = in.readInt();
        this.isReplyText = in.readString();
        this.fromPhone = in.readString();
        this.comCount = in.readInt();
        this.isFocus = in.readInt();
        this.comList = in.createTypedArrayList(ReviewDataLevelTwo.CREATOR);
    }

    /**
     * Android looks up this field by name to unparcel the class, so it must stay public and
     * static.
     */
    public static final Creator<ReviewData> CREATOR = new Creator<ReviewData>() {
        @Override
        public ReviewData createFromParcel(Parcel source) {
            return new ReviewData(source);
        }

        @Override
        public ReviewData[] newArray(int size) {
            return new ReviewData[size];
        }
    };
}
