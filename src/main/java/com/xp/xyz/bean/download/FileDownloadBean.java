/*
 * Describes one file to download: its id, address, type, name, description, and the name and flag
 * of the class it belongs to. It can be passed between Android components as a Parcelable.
 * Instances come only from one of the two field constructors or from a Parcel, since there is no
 * no-argument constructor. Serialization writes the seven fields in a fixed order that the
 * protected Parcel constructor reads back in the same order, with CREATOR as the framework's entry
 * point.
 */
package com.xp.xyz.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

/**
 * 下载文件数据
 */
public class FileDownloadBean extends BaseBean implements Parcelable {
    private int fileId;
    private String fileUrl;
    private int fileType; //文件类型
    private String fileName; //文件标题
    private String description; //文件描述
    private String className; //文件所属班级
    private String classFlag; //文件所属班级Flag

    /**
     * Leaves description null; writeString and readString carry that null through a parcel, so a
     * rebuilt copy also has no description.
     */
    public FileDownloadBean(int fileId, String fileUrl, int fileType, String fileName, String className, String classFlag) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.className = className;
        this.classFlag = classFlag;
    }

    /**
     * Same as the six-argument form but also sets description, which comes last here although it
     * sits before className among the fields.
     */
    public FileDownloadBean(int fileId, String fileUrl, int fileType, String fileName, String className, String classFlag, String description) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.fileName = fileName;
        this.className = className;
        this.classFlag = classFlag;
        this.description = description;
    }

    public String getClassFlag() {
        return classFlag;
    }

    public String getClassName() {
        return className;
    }

    public String getDescription() {
        return description;
    }

    public int getFileId() {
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

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileId(int fileId) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order is fileId, fileUrl, fileType, fileName, className, classFlag, description; the
        // constructor below must read the same sequence or strings and ints would be misread.
        parcel.writeInt(this.fileId);
        parcel.writeString(this.fileUrl);
        parcel.writeInt(this.fileType);
        parcel.writeString(this.fileName);
        parcel.writeString(this.className);
        parcel.writeString(this.classFlag);
        parcel.writeString(this.description);
    }

    public static final Creator<FileDownloadBean> CREATOR = new Creator<FileDownloadBean>() {
        @Override
        public FileDownloadBean createFromParcel(Parcel source) {
            return new FileDownloadBean(source);
        }

        @Override
        public FileDownloadBean[] newArray(int size) {
            // Only allocates the array; its slots stay null until filled.
            return new FileDownloadBean[size];
        }
    };

    protected FileDownloadBean(Parcel parcel) {
        this.fileId = parcel.readInt();
        this.fileUrl = parcel.readString();
        this.fileType = parcel.readInt();
        this.fileName = parcel.readString();
        this.className = parcel.readString();
        this.classFlag = parcel.readString();
        this.description = parcel.readString();
    }
}
