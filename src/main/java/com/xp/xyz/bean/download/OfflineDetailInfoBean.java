/*
 * Holds a file's path and name plus a video cover image for offline course details, and carries
 * them through a Parcel as three strings read back in the order they were written.
 */
package com.xp.xyz.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

/**
 * 离线课程详细信息
 */
public class OfflineDetailInfoBean extends BaseBean implements Parcelable {
    //视频数据
    private String videoImg; //视频封面
    //文件数据
    private String fileName; //文件名
    private String file; //文件路径

    public OfflineDetailInfoBean() {
    }

    public String getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as file, fileName, videoImg, which is not the declaration order; the Parcel
        // constructor reads the same sequence.
        parcel.writeString(this.file);
        parcel.writeString(this.fileName);
        parcel.writeString(this.videoImg);
    }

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

    /**
     * Unlike the other beans' Parcel constructors this one is public, so outside code can build an
     * instance straight from a Parcel positioned at these three strings.
     */
    public OfflineDetailInfoBean(Parcel parcel) {
        this.file = parcel.readString();
        this.fileName = parcel.readString();
        this.videoImg = parcel.readString();
    }
}
