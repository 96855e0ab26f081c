/*
 * Holds one forum post as shown in a list: its author, content, counters and flag fields, plus the
 * attached media as PostBarMedia items. Instances come from three sources: the full constructor,
 * copyDetail converting a PostBarDetail, or a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The media list is parcelled through
 * PostBarMedia.CREATOR, so a change to that class's parcel layout affects this one too. The praise
 * and comment counters are kept as strings here.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class PostBarList extends BaseEntity implements Parcelable, Serializable {

    /**
     * uid
     */
    private int uid;
    /**
     * nickname : 用户昵称
     */
    private String nickname;
    /**
     * head_img : 头像
     */
    private String headImg;
    /**
     * tie_id : 帖子id
     */
    private int tieId;
    private String name;
    /**
     * content : 帖子内容
     */
    private String content;
    /**
     * praise : 点赞数量
     */
    private String praise;
    /**
     * is_top : 是否置顶
     */
    private int isTop;
    /**
     * create_time : 发帖时间
     */
    private String createTime;
    /**
     * can_delete : 0不能1可以
     */
    private int canDelete;
    /**
     * is_praise : 是否点赞
     */
    private int isPraise;
    /**
     * phone : 电话
     */
    private String phone;
    /**
     * comments : 评论数量
     */
    private String comments;

    /**
     * is_focus : 是否关注
     */
    private int isFocus;
    /**
     * files : 图片/视频
     */
    private List<PostBarMedia> files;

    /**
     * Stores every argument as given, with no checks; the files list is kept by reference, so
     * later changes to the caller's list show up here.
     */
    public PostBarList(int uid, String nickname, String headImg, int tieId, String name, String content, String praise, int isTop, String createTime, int canDelete, int isPraise, String phone, String comments, int isFocus, List<PostBarMedia> files) {
        this.uid = uid;
        this.nickname = nickname;
        this.headImg = headImg;
        this.tieId = tieId;
        this.name = name;
        this.content = content;
        this.praise = praise;
        this.isTop = isTop;
        this.createTime = createTime;
        this.canDelete = canDelete;
        this.isPraise = isPraise;
        this.phone = phone;
        this.comments = comments;
        this.isFocus = isFocus;
        this.files = files;
    }

    /**
     * Builds a list item from a post detail, passing its values in constructor order. Praise and
     * comment counts go through String.valueOf, so a count of 5 becomes "5". Phone is always set
     * to the empty string because it is not taken from the detail. The detail's files list is
     * shared, not copied.
     */
    public static PostBarList copyDetail(PostBarDetail detail) {
        return new PostBarList(detail.getUid(), detail.getNickname(), detail.getHeadImg(), detail.getTieId(), detail.getName(), detail.getContent(), String.valueOf(detail.getPraise()), detail.getIsTop(), detail.getCreateTime(), detail.getCanDelete(), detail.getIsPraise(), "", String.valueOf(detail.getComments()), detail.getIsFocus(), detail.getFiles());
    }

    public int getCanDelete() {
        return canDelete;
    }

    public String getComments() {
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
     * String.valueOf turns a null headImg into the four-character text "null", so this getter
     * never returns null, unlike the other getters.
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

    public String getPhone() {
        return phone;
    }

    public String getPraise() {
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

    public void setComments(String comments) {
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back. Adding, removing or
     * reordering a field here without the same change there shifts every later value. The order
     * matches the full constructor's parameter list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.headImg);
        dest.writeInt(this.tieId);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.praise);
        dest.writeInt(this.isTop);
        dest.writeString(this.createTime);
        dest.writeInt(this.canDelete);
        dest.writeInt(this.isPraise);
        dest.writeString(this.phone);
        dest.writeString(this.comments);
        dest.writeInt(this.isFocus);
        // writeTypedList writes each PostBarMedia through its own writeToParcel; a null list is
        // recorded as null and comes back as null.
        dest.writeTypedList(this.files);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; reading an int where a
     * string was written, or the reverse, corrupts the rest of the object.
     */
    protected PostBarList(Parcel in) {
        this.uid = in.readInt();
        this.nickname = in.readString();
        this.headImg = in.readString();
        this.tieId = in.readInt();
        this.name = in.readString();
        this.content = in.readString();
        this.praise = in.readString();
        this.isTop = in.readInt();
        this.createTime = in.readString();
        this.canDelete = in.readInt();
        this.isPraise = in.readInt();
        this.phone = in.readString();
        this.comments = in.readString();
        this.isFocus = in.readInt();
        // Needs PostBarMedia.CREATOR to rebuild the typed list written last by writeToParcel.
        this.files = in.createTypedArrayList(PostBarMedia.CREATOR);
    }

    /**
     * Android uses this to recreate instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PostBarList> CREATOR = new Creator<PostBarList>() {
        @Override
        public PostBarList createFromParcel(Parcel source) {
            return new PostBarList(source);
        }

        @Override
        public PostBarList[] newArray(int size) {
            return new PostBarList[size];
        }
    };
}
