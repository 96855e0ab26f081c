/*
 * Represents one cell in a list of media chosen for a new post. itemType tells a multi-type
 * adapter whether the cell is the select placeholder or a picked LocalMedia. The no-argument
 * constructor gives a placeholder with no path, while the LocalMedia constructor marks the cell as
 * media.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 发布的文件
 */
public class PostBarPublishMedia implements MultiItemEntity, Parcelable {

    public static final int TYPE_MEDIA_SELECT = 0;
    //类型
    public static final int TYPE_MEDIA = 1;
    private int itemType = TYPE_MEDIA_SELECT;
    private LocalMedia path;

    /**
     * Copies the item type and the LocalMedia reference only, so the copy and the source share the
     * same LocalMedia object.
     */
    public static PostBarPublishMedia copy(PostBarPublishMedia source) {
        PostBarPublishMedia postBarPublishMedia = new PostBarPublishMedia();
        postBarPublishMedia.setItemType(source.getItemType());
        postBarPublishMedia.setPath(source.getPath());
        return postBarPublishMedia;
    }

    public PostBarPublishMedia(LocalMedia path) {
        this.path = path;
        itemType = TYPE_MEDIA;
    }

    public PostBarPublishMedia() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public LocalMedia getPath() {
        return path;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPath(LocalMedia path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes path before itemType, and the Parcel constructor reads them in the same order. Path
     * may be null for the placeholder type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.path, flags);
        dest.writeInt(this.itemType);
    }

    protected PostBarPublishMedia(Parcel in) {
        this.path = in.readParcelable(LocalMedia.class.getClassLoader());
        this.itemType = in.readInt();
    }

    public static final Creator<PostBarPublishMedia> CREATOR = new Creator<PostBarPublishMedia>() {
        @Override
        public PostBarPublishMedia createFromParcel(Parcel source) {
            return new PostBarPublishMedia(source);
        }

        @Override
        public PostBarPublishMedia[] newArray(int size) {
            return new PostBarPublishMedia[size];
        }
    };
}
