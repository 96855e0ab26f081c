/*
 * Represents one row of a news list. It is filled from JSON and tells a multi-type list adapter
 * which layout to use. It can also be passed between components as a Parcelable or a Serializable.
 * getItemType picks the layout from whether a cover image is present. writeToParcel and the
 * protected Parcel constructor share a field order that differs from the declaration order, so
 * both must change together.
 */
package com.xp.xyz.entity.forum;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.config.TypeValues;

import java.io.Serializable;

/**
 * 资讯列表信息
 */

public class NewsListItem extends BaseEntity implements MultiItemEntity, Parcelable,Serializable {

    private int id;
    private int cate_id;
    private String title;
    private String content;
    private String cover_image;
    /**
     * Maps the JSON key "switch", a reserved word in Java, onto switchX.
     */
    @SerializedName("switch")
    private int switchX;
    /**
     * The timestamps are long here, unlike NewsDetail's int create_time, and cross the parcel with
     * writeLong/readLong.
     */
    private long create_time;
    private int weigh;
    private String describe;
    private long update_time;
    private int praise;
    private int isPraise;
    private int comments;
    private int is_top;

    /**
     * This is the only constructor, and it reads in writeToParcel's order. There is_top comes
     * right after weigh, and describe sits between praise and isPraise rather than where it is
     * declared.
     */
    protected NewsListItem(Parcel in) {
        id = in.readInt();
        cate_id = in.readInt();
        title = in.readString();
        content = in.readString();
        cover_image = in.readString();
        switchX = in.readInt();
        create_time = in.readLong();
        weigh = in.readInt();
        is_top = in.readInt();
        update_time = in.readLong();
        praise = in.readInt();
        describe = in.readString();
        isPraise = in.readInt();
        comments = in.readInt();
    }

    public static final Creator<NewsListItem> CREATOR = new Creator<NewsListItem>() {
        @Override
        public NewsListItem createFromParcel(Parcel in) {
            return new NewsListItem(in);
        }

        @Override
        public NewsListItem[] newArray(int size) {
            return new NewsListItem[size];
        }
    };

    public int getCate_id() {
        return cate_id;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCover_image() {
        return cover_image;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIs_top() {
        return is_top;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one gives NOT_COVER. A single
     * space is not empty and gives HAS_COVER.
     */
    @Override
    public int getItemType() {
        if (TextUtils.isEmpty(cover_image)) {
            return TypeValues.NewsType.NOT_COVER;
        }
        return TypeValues.NewsType.HAS_COVER;
    }

    public int getPraise() {
        return praise;
    }

    public int getSwitchX() {
        return switchX;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in a fixed order mixing ints, longs and strings. Reading a long where
     * an int was written would shift every later read, so this list and the constructor's must
     * stay identical.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cate_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(cover_image);
        dest.writeInt(switchX);
        dest.writeLong(create_time);
        dest.writeInt(weigh);
        dest.writeInt(is_top);
        dest.writeLong(update_time);
        dest.writeInt(praise);
        dest.writeString(describe);
        dest.writeInt(isPraise);
        dest.writeInt(comments);
    }
}
