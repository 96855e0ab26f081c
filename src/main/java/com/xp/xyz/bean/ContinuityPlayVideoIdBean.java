/*
 * Carries one entry of continuous video playback (purchase flag, free flag, video id and cover
 * image) and can be passed between Android components as a Parcelable.
 */
package com.xp.xyz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 连播视频id对象
 */
public class ContinuityPlayVideoIdBean implements Parcelable {

    private int hasBuy;
    private int isFree;
    private int videoId;
    private String videoImg;

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints and then the string; the Parcel constructor must read them in this
        // same order, or values land in the wrong fields.
        dest.writeInt(this.hasBuy);
        dest.writeInt(this.isFree);
        dest.writeInt(this.videoId);
        dest.writeString(this.videoImg);
    }

    public ContinuityPlayVideoIdBean() {
    }

    protected ContinuityPlayVideoIdBean(Parcel in) {
        this.hasBuy = in.readInt();
        this.isFree = in.readInt();
        this.videoId = in.readInt();
        this.videoImg = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public static final.
     */
    public static final Creator<ContinuityPlayVideoIdBean> CREATOR = new Creator<ContinuityPlayVideoIdBean>() {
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
