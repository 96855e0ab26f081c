/*
 * Carries a video entry (an int id, title, url and an optional list of VideoData) and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * four fields in the same order. CREATOR is what the platform calls to rebuild instances from a
 * Parcel.
 */
package com.xp.xyz.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.entity.download.VideoData;

import java.util.List;

public class EventVideo extends BaseEntity implements Parcelable {
    private int fileId;
    private String title;
    private String url;
    /**
     * May be null, because the two- and three-argument constructors leave it unset.
     */
    private List<VideoData> downloadVideo;

    /**
     * Leaves fileId at 0 and downloadVideo null.
     */
    public EventVideo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public List<VideoData> getDownloadVideo() {
        return downloadVideo;
    }

    public int getFileId() {
        return fileId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadVideo(List<VideoData> downloadVideo) {
        this.downloadVideo = downloadVideo;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fileId, title, url, then the list, and the Parcel constructor reads in
        // exactly this order. Adding a field means adding it at the same position in both.
        dest.writeInt(this.fileId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null on the reading side.
        dest.writeTypedList(this.downloadVideo);
    }

    public EventVideo(int fileId, String title, String url) {
        this.fileId = fileId;
        this.title = title;
        this.url = url;
    }

    public EventVideo(int fileId, String title, String url, List<VideoData> downloadVideo) {
        this.fileId = fileId;
        this.title = title;
        this.url = url;
        this.downloadVideo = downloadVideo;
    }

    protected EventVideo(Parcel in) {
        this.fileId = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        // Each element is rebuilt through VideoData.CREATOR, matching the writeTypedList call that
        // wrote it.
        this.downloadVideo = in.createTypedArrayList(VideoData.CREATOR);
    }

    public static final Creator<EventVideo> CREATOR = new Creator<EventVideo>() {
        @Override
        public EventVideo createFromParcel(Parcel source) {
            return new EventVideo(source);
        }

        @Override
        public EventVideo[] newArray(int size) {
            return new EventVideo[size];
        }
    };
}
