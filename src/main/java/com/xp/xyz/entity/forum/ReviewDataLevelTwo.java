/*
 * Models a second-level reply inside a comment. Ids tie it to its post, the post owner and the
 * parent comment, and it also carries sender and receiver data, reply and read flags and a
 * creation time. ReviewData holds a list of these and parcels them through this class's CREATOR
 * and writeToParcel. The Parcel constructor and writeToParcel share one field order, and all
 * thirteen fields are parcelled.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class ReviewDataLevelTwo extends BaseEntity implements Parcelable {


    /**
     * id : 回复二级id
     */
    private int id;
    /**
     * tie_id : 帖子id
     */
    private int tie_id;
    /**
     * tie_uid : 帖子发布人
     */
    private int tie_uid;
    /**
     * from_uid : 评论人uid
     */
    private int from_uid;
    /**
     * from_nickname : 评论人昵称
     */
    private String from_nickname;
    /**
     * from_head_img : 评论人头像
     */
    private String from_head_img;
    /**
     * to_uid : 被回复了的人uid，如果为0.为评论
     */
    private int to_uid;
    /**
     * to_nickname : 被回复人昵称
     */
    private String to_nickname;
    /**
     * content : 内容
     */
    private String content;
    /**
     * is_reply : 0代表评论，1代表回复
     */
    private int is_reply;
    /**
     * 是否已读：发出回复后，已读（除了楼主的其它人默认为已读）0未读，1已读
     */
    private int is_read;
    /**
     * create_time : 创建时间
     */
    private int create_time;
    /**
     * comment_id : 评论id
     */
    private int comment_id;

    /**
     * Only declared constructor. It reads nine ints and four strings in the same order
     * writeToParcel writes them.
     */
    protected ReviewDataLevelTwo(Parcel in) {
        this.id = in.readInt();
        this.tie_id = in.readInt();
        this.tie_uid = in.readInt();
        this.from_uid = in.readInt();
        this.from_nickname = in.readString();
        this.from_head_img = in.readString();
        this.to_uid = in.readInt();
        this.to_nickname = in.readString();
        this.content = in.readString();
        this.is_reply = in.readInt();
        this.is_read = in.readInt();
        // create_time is an int here, unlike the string times in ReviewData and PostBarList, so it
        // is read with readInt; changing its type means changing both parcel methods.
        this.create_time = in.readInt();
        this.comment_id = in.readInt();
    }

    /**
     * ReviewData passes this CREATOR to createTypedArrayList to rebuild its comList; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<ReviewDataLevelTwo> CREATOR = new Creator<ReviewDataLevelTwo>() {
        @Override
        public ReviewDataLevelTwo createFromParcel(Parcel in) {
            return new ReviewDataLevelTwo(in);
        }

        @Override
        public ReviewDataLevelTwo[] newArray(int size) {
            return new ReviewDataLevelTwo[size];
        }
    };

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    /**
     * Unlike ReviewData.getFromHeadImg, returns the raw value, which may be null.
     */
    public String getFrom_head_img() {
        return from_head_img;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public int getId() {
        return id;
    }

    /**
     * The field note gives 0 for unread and 1 for read, but nothing here checks the range.
     */
    public int getIs_read() {
        return is_read;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public int getTie_id() {
        return tie_id;
    }

    public int getTie_uid() {
        return tie_uid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setFrom_head_img(String from_head_img) {
        this.from_head_img = from_head_img;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public void setTie_id(int tie_id) {
        this.tie_id = tie_id;
    }

    public void setTie_uid(int tie_uid) {
        this.tie_uid = tie_uid;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen fields in the constructor's read order. A to_uid of 0 or an is_reply of
     * 0 passes through as a plain int with no special handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.tie_id);
        dest.writeInt(this.tie_uid);
        dest.writeInt(this.from_uid);
        dest.writeString(this.from_nickname);
        dest.writeString(this.from_head_img);
        dest.writeInt(this.to_uid);
        dest.writeString(this.to_nickname);
        dest.writeString(this.content);
        dest.writeInt(this.is_reply);
        dest.writeInt(this.is_read);
        dest.writeInt(this.create_time);
        dest.writeInt(this.comment_id);
    }
}
