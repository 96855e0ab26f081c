/*
 * Describes one image or video attached to a post, identified by its own id and the post id. It is
 * parcelled inside PostBarList's file list through CREATOR. Only id, tieId, type, file and
 * videoImg travel through a Parcel; video_img is neither written nor read, so after unparcelling
 * it is null.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.io.Serializable;

public class PostBarMedia extends BaseEntity implements Parcelable, Serializable {

    /**
     * id : 媒体id
     */
    private int id;
    /**
     * tie_id : 帖子id
     */
    private int tieId;
    /**
     * type : 1图片2视频
     */
    private int type;
    /**
     * file : 图片
     */
    private String file;
    /**
     * video_img : 视频封面图
     */
    private String videoImg;
    /**
     * video_img : 视频封面图
     */
    private Object video_img;

    /**
     * Reads the five parcelled fields in the order writeToParcel writes them. This is the only
     * declared constructor, so the class has no no-argument constructor.
     */
    protected PostBarMedia(Parcel in) {
        this.id = in.readInt();
        this.tieId = in.readInt();
        this.type = in.readInt();
        this.file = in.readString();
        this.videoImg = in.readString();
    }

    public static final Creator<PostBarMedia> CREATOR = new Creator<PostBarMedia>() {
        @Override
        public PostBarMedia createFromParcel(Parcel in) {
            return new PostBarMedia(in);
        }

        @Override
        public PostBarMedia[] newArray(int size) {
            return new PostBarMedia[size];
        }
    };

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public int getTieId() {
        return tieId;
    }

    public int getType() {
        return type;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public Object getVideo_img() {
        return video_img;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideo_img(Object video_img) {
        this.video_img = video_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay in step with the Parcel constructor and with the CREATOR that
     * PostBarList uses for its file list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.tieId);
        dest.writeInt(this.type);
        dest.writeString(this.file);
        dest.writeString(this.videoImg);
    }
}
