/*
 * Describes one offline package: its class, course and test ids, file and image addresses, file
 * size and creation time, counts of videos, audio, words and sentences, the download's definition,
 * state, directory and URL list, plus five fields A to E. It is Parcelable and writes all
 * twenty-two fields in a fixed order that the Parcel constructor mirrors, and toString prints them
 * in that same order. Each field has a plain getter and setter.
 */
package com.xp.xyz.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的离线包bean
 */
public class MyOfflineBean implements Parcelable {
    private String classImgUrl;// 班级图片
    private String createTime;// 创建时间
    private int testId;// 提升模块id
    private int classId;// 课程id
    private int courseId;// 课程特征id
    private int fileId;// 文件id
    /**
     * Held as a long and written with writeLong, so sizes beyond the int range survive parceling.
     */
    private long fileSize;// 文件大小
    private String imgUrl; // 图片地址
    private String fileUrl; // 文件地址
    /**
     * Per-type item counts, each 0 until set.
     */
    private int videoNum;
    private int audioNum;
    private int wordNum;
    private int sentenceNum;
    /**
     * Fields A to E are parceled first, ahead of all named fields, and their accessors use the
     * same letters.
     */
    private String A;
    private int B;
    private int C;
    private int D;
    private String E;


    public String getClassImgUrl() {
        return classImgUrl;
    }

    public void setClassImgUrl(String classImgUrl) {
        this.classImgUrl = classImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getAudioNum() {
        return audioNum;
    }

    public void setAudioNum(int audioNum) {
        this.audioNum = audioNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    /**
     * These fields, declared further down, are still part of the parcel layout; they are written
     * last, after fileId, with urls as the final entry.
     */
    private int videoDefinition;// 视频清晰度
    private int downloadState;// 下载状态
    private String filePathDir;// 文件存放目录
    /**
     * Null until setUrls is called; the setter keeps the list it is given rather than a copy.
     */
    private List<String> urls;// 下载URL列表

    public int getVideoDefinition() {
        return videoDefinition;
    }

    public void setVideoDefinition(int videoDefinition) {
        this.videoDefinition = videoDefinition;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getFilePathDir() {
        return filePathDir;
    }

    public void setFilePathDir(String filePathDir) {
        this.filePathDir = filePathDir;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        this.A = a;
    }

    public int getB() {
        return B;
    }

    public void setB(int b) {
        this.B = b;
    }

    public int getC() {
        return C;
    }

    public void setC(int c) {
        this.C = c;
    }

    public int getD() {
        return D;
    }

    public void setD(int d) {
        this.D = d;
    }

    public String getE() {
        return E;
    }

    public void setE(String e) {
        this.E = e;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    public MyOfflineBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is A, B, C, D, E, the four counts, fileUrl, imgUrl, classImgUrl, fileSize,
        // createTime, testId, classId, courseId, fileId, videoDefinition, downloadState,
        // filePathDir, urls. This differs from the declaration order, so any new field must be
        // added at the same position in both this method and the Parcel constructor.
        dest.writeString(this.A);
        dest.writeInt(this.B);
        dest.writeInt(this.C);
        dest.writeInt(this.D);
        dest.writeString(this.E);
        dest.writeInt(this.videoNum);
        dest.writeInt(this.audioNum);
        dest.writeInt(this.wordNum);
        dest.writeInt(this.sentenceNum);
        dest.writeString(this.fileUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.classImgUrl);
        dest.writeLong(this.fileSize);
        dest.writeString(this.createTime);
        dest.writeInt(this.testId);
        dest.writeInt(this.classId);
        dest.writeInt(this.courseId);
        dest.writeInt(this.fileId);
        dest.writeInt(this.videoDefinition);
        dest.writeInt(this.downloadState);
        dest.writeString(this.filePathDir);
        // writeStringList writes a negative length for a null list, and createStringArrayList
        // turns that back into null.
        dest.writeStringList(this.urls);
    }

    protected MyOfflineBean(Parcel in) {
        // Reads must follow writeToParcel's order exactly. For example, swapping the readString
        // calls for fileUrl and imgUrl would silently exchange the two addresses, and reading a
        // long as an int would misalign every field after it.
        this.A = in.readString();
        this.B = in.readInt();
        this.C = in.readInt();
        this.D = in.readInt();
        this.E = in.readString();
        this.videoNum = in.readInt();
        this.audioNum = in.readInt();
        this.wordNum = in.readInt();
        this.sentenceNum = in.readInt();
        this.fileUrl = in.readString();
        this.imgUrl = in.readString();
        this.classImgUrl = in.readString();
        this.fileSize = in.readLong();
        this.createTime = in.readString();
        this.testId = in.readInt();
        this.classId = in.readInt();
        this.courseId = in.readInt();
        this.fileId = in.readInt();
        this.videoDefinition = in.readInt();
        this.downloadState = in.readInt();
        this.filePathDir = in.readString();
        // Returns a new ArrayList, or null when a null list was written.
        this.urls = in.createStringArrayList();
    }

    /**
     * Looked up by name when Android rebuilds the bean from a Parcel, so it must stay public
     * static final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<MyOfflineBean> CREATOR = new Parcelable.Creator<MyOfflineBean>() {
        @Override
        public MyOfflineBean createFromParcel(Parcel source) {
            return new MyOfflineBean(source);
        }

        @Override
        public MyOfflineBean[] newArray(int size) {
            return new MyOfflineBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field in parcel order; string fields are quoted, and urls prints through the
        // list's own toString, or as null.
        return "MyOfflineBean{" +
                "A='" + A + '\'' +
                ", B=" + B +
                ", C=" + C +
                ", D=" + D +
                ", E='" + E + '\'' +
                ", videoNum=" + videoNum +
                ", audioNum=" + audioNum +
                ", wordNum=" + wordNum +
                ", sentenceNum=" + sentenceNum +
                ", fileUrl='" + fileUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", classImgUrl='" + classImgUrl + '\'' +
                ", fileSize=" + fileSize +
                ", createTime='" + createTime + '\'' +
                ", testId=" + testId +
                ", classId=" + classId +
                ", courseId=" + courseId +
                ", fileId=" + fileId +
                ", videoDefinition=" + videoDefinition +
                ", downloadState=" + downloadState +
                ", filePathDir='" + filePathDir + '\'' +
                ", urls=" + urls +
                '}';
    }
}
