/*
 * Describes a file to be viewed (its class, file id, path, name, type, description, cover image,
 * local path and video definition) as a Parcelable, so it can travel in Intents or Bundles. Each
 * field has a plain getter and setter, and the parcel methods copy all nine fields in declaration
 * order.
 */
package com.xp.xyz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件观看对象
 */
public class FileWatchBean implements Parcelable {
    private int classId;// 课程id
    private int fileId; // 文件id
    private String file; // 文件路径
    private String fileName; // 文件名称
    private int fileType;// 文件类型
    private String description; // 描述
    private String videoImg;//视频图片地址
    private String localFilePath;//本地文件路径
    private int definition;//视频清晰度

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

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

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FileWatchBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in this order: classId, fileId, file, fileName, fileType, description, videoImg,
        // localFilePath, definition. A new field must go in at the same position here and in the
        // Parcel constructor.
        dest.writeInt(this.classId);
        dest.writeInt(this.fileId);
        dest.writeString(this.file);
        dest.writeString(this.fileName);
        dest.writeInt(this.fileType);
        dest.writeString(this.description);
        dest.writeString(this.videoImg);
        dest.writeString(this.localFilePath);
        dest.writeInt(this.definition);
    }

    /**
     * Reads back in exactly the write order; a string that was null when written with writeString
     * comes back as null from readString.
     */
    protected FileWatchBean(Parcel in) {
        this.classId = in.readInt();
        this.fileId = in.readInt();
        this.file = in.readString();
        this.fileName = in.readString();
        this.fileType = in.readInt();
        this.description = in.readString();
        this.videoImg = in.readString();
        this.localFilePath = in.readString();
        this.definition = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a Parcel; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<FileWatchBean> CREATOR = new Creator<FileWatchBean>() {
        @Override
        public FileWatchBean createFromParcel(Parcel source) {
            return new FileWatchBean(source);
        }

        @Override
        public FileWatchBean[] newArray(int size) {
            return new FileWatchBean[size];
        }
    };
}
