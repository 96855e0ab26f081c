/*
 * Holds one downloadable file's metadata: id, remote URL, type, names, description, local path,
 * download state and MIME type. It can pass between Android components as a Parcelable. Instances
 * come from one of the value constructors or the no-arg one, and setters change them afterwards.
 * writeToParcel flattens an instance and CREATOR rebuilds it through the protected Parcel
 * constructor. Those two methods share one fixed field order, so a new field must be added to both
 * at the same position.
 */
package com.xp.xyz.entity.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 下载的文件
 */

public class FileDownloadEntity extends BaseEntity implements Parcelable {
    /**
     * fileId is a long here and crosses the parcel with writeLong/readLong, so no value is
     * narrowed on the way.
     */
    private long fileId;
    private String fileUrl;
    private int fileType;
    private String fileName;
    private String courseName;
    private String classFlag;
    private String description; //描述
    private String localPath;    //本地路径
    private int downloadState;   //下载状态
    private String mimeType; //mime类型

    /**
     * Leaves classFlag, description, localPath and mimeType null. It sets downloadState to -99
     * rather than the int default 0, so an entity built this way differs from one built by the
     * no-arg constructor.
     */
    public FileDownloadEntity(long fileId, String fileUrl, int fileType, String fileName, String courseName) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.downloadState = -99;
    }

    /**
     * Leaves every field at its Java default: strings are null, and fileId, fileType and
     * downloadState are 0, not the -99 the short constructors set.
     */
    public FileDownloadEntity() {
    }

    /**
     * Sets all ten fields, downloadState included exactly as given, so it can restore an entity in
     * full rather than starting it at -99.
     */
    public FileDownloadEntity(long fileId, String fileUrl, int fileType, String fileName, String courseName, String classFlag,
                              String description, String localPath, int downloadState,String mimeType) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.classFlag = classFlag;
        this.description = description;
        this.localPath = localPath;
        this.downloadState = downloadState;
        this.mimeType=mimeType;
    }

    /**
     * Same as the five-argument form plus description. downloadState again starts at -99, and
     * localPath, classFlag and mimeType stay null.
     */
    public FileDownloadEntity(long fileId, String fileUrl, int fileType, String fileName, String courseName, String description) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.courseName = courseName;
        this.description = description;
        this.downloadState = -99;
    }

    public String getClassFlag() {
        return classFlag;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * The Android framework looks up this static CREATOR to rebuild instances. createFromParcel
     * hands the parcel straight to the protected constructor.
     */
    public static final Creator<FileDownloadEntity> CREATOR = new Creator<FileDownloadEntity>() {
        @Override
        public FileDownloadEntity createFromParcel(Parcel in) {
            return new FileDownloadEntity(in);
        }

        @Override
        public FileDownloadEntity[] newArray(int size) {
            return new FileDownloadEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in a fixed sequence. A parcel carries no field names, so each write
     * must match a read in the Parcel constructor by position and type. Null strings go through
     * writeString/readString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fileId);
        dest.writeString(fileUrl);
        dest.writeInt(fileType);
        dest.writeString(fileName);
        dest.writeString(courseName);
        dest.writeString(classFlag);
        dest.writeString(description);
        dest.writeString(localPath);
        dest.writeInt(downloadState);
        dest.writeString(mimeType);
    }

    /**
     * Reads fields in the same order and with the same types as writeToParcel. Swapping two string
     * reads, for example, would put courseName into fileName without raising any error.
     */
    protected FileDownloadEntity(Parcel in) {
        this.fileId = in.readLong();
        this.fileUrl = in.readString();
        this.fileType = in.readInt();
        this.fileName = in.readString();
        this.courseName = in.readString();
        this.classFlag = in.readString();
        this.description = in.readString();
        this.localPath = in.readString();
        this.downloadState = in.readInt();
        this.mimeType = in.readString();
    }
}
