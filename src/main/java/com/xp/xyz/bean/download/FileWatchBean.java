/*
 * Holds what is needed to open one file for viewing: the owning class id, file id, name,
 * description, remote address, type, video definition, a local file path and a video cover image.
 * As a Parcelable it can travel in Intent extras or a Bundle; writeToParcel and the protected
 * Parcel constructor share one field order, which differs from the declaration order. The only
 * logic is the file-name getter, which removes slashes.
 */
package com.xp.xyz.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

public class FileWatchBean extends BaseBean implements Parcelable {
    private int classId; //文件所属班级classId
    private int fileId; //文件ID
    private String fileName; //文件名称
    private String description; //文件描述
    private String file; //文件地址
    private int fileType; //文件类型
    private int definition; //视频清晰度
    /**
     * Kept apart from file, so one bean can hold both the remote address and a path on the device.
     */
    private String localFilePath; //本地文件路径
    private String videoImg; //视频封面

    public FileWatchBean() {
    }

    public int getClassId() {
        return classId;
    }

    public int getDefinition() {
        return definition;
    }

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        // fileName must be non-null here because replaceAll is called on it directly; "a/b/c"
        // becomes "abc". The parcel stores the raw field, so slashes survive a round trip and are
        // only removed when read through this getter.
        return fileName.replaceAll("/","");
    }

    public int getFileType() {
        return fileType;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(String file) {
        this.file = file;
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

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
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
        // Wire order is classId, fileId, file, fileName, fileType, description, videoImg,
        // localFilePath, definition; keep the constructor's reads in step with any change here.
        parcel.writeInt(this.classId);
        parcel.writeInt(this.fileId);
        parcel.writeString(this.file);
        parcel.writeString(this.fileName);
        parcel.writeInt(this.fileType);
        parcel.writeString(this.description);
        parcel.writeString(this.videoImg);
        parcel.writeString(this.localFilePath);
        parcel.writeInt(this.definition);
    }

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

    protected FileWatchBean(Parcel parcel) {
        this.classId = parcel.readInt();
        this.fileId = parcel.readInt();
        this.file = parcel.readString();
        this.fileName = parcel.readString();
        this.fileType = parcel.readInt();
        this.description = parcel.readString();
        this.videoImg = parcel.readString();
        this.localFilePath = parcel.readString();
        this.definition = parcel.readInt();
    }
}
