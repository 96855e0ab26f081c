/*
 * A video entry in a chained playback list, holding the video id, its purchased and free flags as
 * 0/1 ints, and a cover image address. It implements Parcelable so it can be passed through
 * Android Parcels, for example in Intents. writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.xp.xyz.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

/**
 * 连锁播放视频
 */
public class ContinuityPlayVideoIdBean extends BaseBean implements Parcelable{

    private int videoId;
    private int hasBuy; //0:未购买则无播放权限  1:已购买
    private int isFree; //0:收费  1:免费
    private String videoImg; //图片地址

    public int getHasBuy() {
        return hasBuy;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    /**
     * Declaring the Parcel constructor removes the implicit default constructor, so this
     * no-argument one is kept for plain creation.
     */
    public ContinuityPlayVideoIdBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is hasBuy, isFree, videoId, videoImg. It differs from the declaration
        // order, and the Parcel constructor must read in exactly this order. Reordering only one
        // side would swap values between the int fields.
        dest.writeInt(this.hasBuy);
        dest.writeInt(this.isFree);
        dest.writeInt(this.videoId);
        dest.writeString(this.videoImg);
    }

    protected ContinuityPlayVideoIdBean(Parcel in) {
        this.hasBuy = in.readInt();
        this.isFree = in.readInt();
        this.videoId = in.readInt();
        this.videoImg = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ContinuityPlayVideoIdBean> CREATOR = new Parcelable.Creator<ContinuityPlayVideoIdBean>() {
        @Override
        public ContinuityPlayVideoIdBean createFromParcel(Parcel source) {
            return new ContinuityPlayVideoIdBean(source);
        }

        @Override
        public ContinuityPlayVideoIdBean[] newArray(int size) {
            return new ContinuityPlayVideoIdBean[size];
        }
    };
}
