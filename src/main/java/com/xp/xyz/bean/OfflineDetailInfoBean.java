/*
 * Carries an offline course's file path, name and cover image as a Parcelable, with plain getters
 * and setters for the three strings.
 */
package com.xp.xyz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 离线课程详情对象
 */
public class OfflineDetailInfoBean implements Parcelable {
    private String file;// 课程路径
    private String fileName;// 课程名称
    private String videoImg;// 课程封面

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as three strings in the order file, fileName, videoImg, and read back in the
        // same order by the Parcel constructor; reordering either side swaps values.
        dest.writeString(this.file);
        dest.writeString(this.fileName);
        dest.writeString(this.videoImg);
    }

    public OfflineDetailInfoBean() {
    }

    protected OfflineDetailInfoBean(Parcel in) {
        this.file = in.readString();
        this.fileName = in.readString();
        this.videoImg = in.readString();
    }

    /**
     * Android rebuilds instances through this field; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<OfflineDetailInfoBean> CREATOR = new Creator<OfflineDetailInfoBean>() {
        @Override
        public OfflineDetailInfoBean createFromParcel(Parcel source) {
            return new OfflineDetailInfoBean(source);
        }

        @Override
        public OfflineDetailInfoBean[] newArray(int size) {
            return new OfflineDetailInfoBean[size];
        }
    };
}
