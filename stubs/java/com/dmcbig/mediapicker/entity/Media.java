// Stand-in for MediaPicker (com.dmcbig.mediapicker), which no registry serves: one picked picture or video
// (media type 1 = picture, 3 = video, as MediaStore's MEDIA_TYPE values), with the constructors the app uses.
package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public String path;
    public String name;
    public String url;
    public int mediaType;
    public long size;
    public int id;

    public Media() {}

    public Media(int mediaType) {
        this.mediaType = mediaType;
    }

    public Media(int mediaType, String url) {
        this.mediaType = mediaType;
        this.url = url;
    }

    public Media(String path, String name, int mediaType) {
        this.path = path;
        this.name = name;
        this.mediaType = mediaType;
    }

    public String getPath() { return path; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public int getMediaType() { return mediaType; }
    public long getSize() { return size; }
    public int getId() { return id; }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        url = in.readString();
        mediaType = in.readInt();
        size = in.readLong();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
