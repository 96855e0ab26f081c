/*
 * Describes one entry in a course list: ids, a course type, a file reference, text and image
 * fields, an isFree flag, ordering and download data. getFile returns the stored value unchanged
 * when it contains a dot and otherwise passes it to DESUtil.decode. Instances are Parcelable and
 * are nested inside CourseDetailListData, and each one carries its own Parcelable VideoData list.
 * writeToParcel and the Parcel constructor share one field order, which differs from the
 * declaration order.
 */
package com.xp.xyz.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.baseutil.DESUtil;
import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.entity.download.VideoData;

import java.util.List;

public class CourseListData extends BaseEntity implements Parcelable {
    private int classId;
    private int courseType;
    private int fileId;
    private String file;
    private String fileName;
    private String videoImg;
    private String content;
    private int isFree;

    private int sort_weigh;
    private String createTime;
    private String icon;
    private String description;
    private int isDownload;

    /**
     * Parceled with writeTypedList, so VideoData must stay Parcelable; a null list stays null
     * after the round trip.
     */
    private List<VideoData> downloadVideo;
    private boolean isSelect;

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    /**
     * Any dot counts, not only an extension: "v/1.mp4" or "a.b" is returned raw, while a string
     * with no dot, or null, is sent to DESUtil.decode on every call. CompilationData.getFile uses
     * a stricter .mp4 suffix test.
     */
    public String getFile() {
        if(file!=null && file.contains(".")){
            return file;
        }
        else{
            return DESUtil.decode(file);
        }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getSort_weigh() {
        return sort_weigh;
    }

    public void setSort_weigh(int sort_weigh) {
        this.sort_weigh = sort_weigh;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public List<VideoData> getDownloadVideo() {
        return downloadVideo;
    }

    public void setDownloadVideo(List<VideoData> downloadVideo) {
        this.downloadVideo = downloadVideo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is classId, courseType, fileId, file, fileName, videoImg, isFree,
        // sort_weigh, createTime, isDownload, icon, description, downloadVideo, isSelect, content.
        // content comes last even though it is declared earlier, and the constructor must follow
        // this exact sequence.
        dest.writeInt(this.classId);
        dest.writeInt(this.courseType);
        dest.writeInt(this.fileId);
        // The raw field is written rather than getFile(), so decoding happens again after the
        // object is unparceled.
        dest.writeString(this.file);
        dest.writeString(this.fileName);
        dest.writeString(this.videoImg);
        dest.writeInt(this.isFree);
        dest.writeInt(this.sort_weigh);
        dest.writeString(this.createTime);
        dest.writeInt(this.isDownload);
        dest.writeString(this.icon);
        dest.writeString(this.description);
        dest.writeTypedList(this.downloadVideo);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
    }

    /**
     * Mirrors writeToParcel step by step. Reading content before isSelect, for instance, would
     * misread both values.
     */
    protected CourseListData(Parcel in) {
        this.classId = in.readInt();
        this.courseType = in.readInt();
        this.fileId = in.readInt();
        this.file = in.readString();
        this.fileName = in.readString();
        this.videoImg = in.readString();
        this.isFree = in.readInt();
        this.sort_weigh = in.readInt();
        this.createTime = in.readString();
        this.isDownload = in.readInt();
        this.icon = in.readString();
        this.description = in.readString();
        this.downloadVideo = in.createTypedArrayList(VideoData.CREATOR);
        this.isSelect = in.readByte() != 0;
        this.content = in.readString();
    }

    /**
     * CourseDetailListData also uses this CREATOR when it rebuilds its nested list.
     */
    public static final Creator<CourseListData> CREATOR = new Creator<CourseListData>() {
        @Override
        public CourseListData createFromParcel(Parcel source) {
            return new CourseListData(source);
        }

        @Override
        public CourseListData[] newArray(int size) {
            return new CourseListData[size];
        }
    };
}
