/*
 * Holds one forum post's detail: author, text, counters, flags, attached media and its comment
 * list. It can be passed between components as a Parcelable. writeToParcel and the protected
 * Parcel constructor move thirteen scalar fields and then the media list, in one shared order.
 * commentList is not part of the parcel, so an instance rebuilt from a parcel has it null until
 * setCommentList is called.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * 帖吧详情
 */

public class PostBarDetail extends BaseEntity implements Parcelable {
    private int tieId;
    private int uid;
    private String nickname;
    private String headImg;
    private String name;
    private String content;
    private int praise;
    private int isTop;
    private String createTime;
    private int canDelete;
    private int isPraise;
    private int comments;
    private int isFocus;
    private List<PostBarMedia> files;
    private ReviewList commentList;

    /**
     * Reads in writeToParcel's order. The last step rebuilds files with PostBarMedia.CREATOR, and
     * createTypedArrayList returns null when the writer recorded a null list.
     */
    protected PostBarDetail(Parcel in) {
        tieId = in.readInt();
        uid = in.readInt();
        nickname = in.readString();
        headImg = in.readString();
        name = in.readString();
        content = in.readString();
        praise = in.readInt();
        isTop = in.readInt();
        createTime = in.readString();
        canDelete = in.readInt();
        isPraise = in.readInt();
        comments = in.readInt();
        isFocus = in.readInt();
        files = in.createTypedArrayList(PostBarMedia.CREATOR);
    }

    public int getCanDelete() {
        return canDelete;
    }

    public ReviewList getCommentList() {
        return commentList;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<PostBarMedia> getFiles() {
        return files;
    }

    /**
     * String.valueOf means this never returns null: an unset headImg comes back as the
     * four-character text "null", while the other string getters return null as it is.
     */
    public String getHeadImg() {
        return String.valueOf(headImg);
    }

    public int getIsFocus() {
        return isFocus;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise() {
        return praise;
    }

    public int getTieId() {
        return tieId;
    }

    public int getUid() {
        return uid;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }

    public void setCommentList(ReviewList commentList) {
        this.commentList = commentList;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFiles(List<PostBarMedia> files) {
        this.files = files;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tieId);
        dest.writeInt(uid);
        dest.writeString(nickname);
        dest.writeString(headImg);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeInt(praise);
        dest.writeInt(isTop);
        dest.writeString(createTime);
        dest.writeInt(canDelete);
        dest.writeInt(isPraise);
        dest.writeInt(comments);
        dest.writeInt(isFocus);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null. Each element is written through PostBarMedia's own writeToParcel.
        dest.writeTypedList(files);
    }

    /**
     * The framework calls this to rebuild a PostBarDetail from a parcel through the protected
     * constructor.
     */
    public static final Creator<PostBarDetail> CREATOR = new Creator<PostBarDetail>() {
        @Override
        public PostBarDetail createFromParcel(Parcel in) {
            return new PostBarDetail(in);
        }

        @Override
        public PostBarDetail[] newArray(int size) {
            return new PostBarDetail[size];
        }
    };
}
