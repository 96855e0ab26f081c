/*
 * Models one entry in the user's offline list: the course, class, file and test it belongs to,
 * text for display, counts of videos, audio, word packs and sentence packs, and download
 * bookkeeping such as status, progress, total, task id, local root directory, file size and an
 * error flag. Apart from plain getters and setters, its only behaviour is Parcelable support.
 * writeToParcel emits the fields in a fixed sequence that the protected Parcel constructor reads
 * back one for one, and CREATOR exposes that constructor to the framework. Adding a field means
 * adding it at the same position in both methods.
 */
package com.xp.xyz.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * 我的离线版实体类
 */
public class MyOfflineBean extends BaseBean implements Parcelable {
    private String title; //标题
    private int courseId; // 课程id
    private int classId; // 班级id
    private int fileId; // 文件id
    private String summary;//概要
    private String createTime;
    private String classImgUrl;
    private List<String> urls;
    private int videoNum; // 视频数量
    private int audioNum; // 听音数量
    private int wordNum; //词汇包数量
    private int sentenceNum; // 句子包数量
    /**
     * Two separate int state fields exist, status and downloadState; both are parcelled and
     * neither is interpreted by this class, so their meaning comes from the callers that set them.
     */
    private int status; //下载状态
    private int progress; // 下载进度
    private String filePathDir; //文件本地根路径
    private String imgUrl;
    private String fileUrl;
    /**
     * fileSize and taskId are longs and go through writeLong/readLong; reading one with readInt
     * would take four bytes instead of eight and shift every later field.
     */
    private long fileSize;
    private int testId; // 考试离线包id
    private int total;
    private long taskId;
    private int downloadState;//下载状态
    /**
     * isError is not written to the parcel, so a copy rebuilt from one always starts with false.
     */
    private boolean isError;//是否错误...
    private int videoDefinition;

    public MyOfflineBean() {
    }

    public String getTitle() {
        return title;
    }

    public int getAudioNum() {
        return audioNum;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassImgUrl() {
        return classImgUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTotal() {
        return total;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getSummary() {
        return summary;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFilePathDir() {
        return filePathDir;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTestId() {
        return testId;
    }

    public List<String> getUrls() {
        // Returns the stored list itself, not a copy, so changes the caller makes show up in this
        // bean.
        return urls;
    }

    public int getVideoDefinition() {
        return videoDefinition;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public boolean isError() {
        return isError;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAudioNum(int audioNum) {
        this.audioNum = audioNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassImgUrl(String classImgUrl) {
        this.classImgUrl = classImgUrl;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFilePathDir(String filePathDir) {
        this.filePathDir = filePathDir;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setVideoDefinition(int videoDefinition) {
        this.videoDefinition = videoDefinition;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Sequence: title, status, progress, total, summary, the four counts, fileUrl, imgUrl,
        // classImgUrl, fileSize, createTime, testId, classId, courseId, fileId, videoDefinition,
        // downloadState, filePathDir, urls, taskId.
        parcel.writeString(this.title);
        parcel.writeInt(this.status);
        parcel.writeInt(this.progress);
        parcel.writeInt(this.total);
        parcel.writeString(this.summary);
        parcel.writeInt(this.videoNum);
        parcel.writeInt(this.audioNum);
        parcel.writeInt(this.wordNum);
        parcel.writeInt(this.sentenceNum);
        parcel.writeString(this.fileUrl);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.classImgUrl);
        parcel.writeLong(this.fileSize);
        parcel.writeString(this.createTime);
        parcel.writeInt(this.testId);
        parcel.writeInt(this.classId);
        parcel.writeInt(this.courseId);
        parcel.writeInt(this.fileId);
        parcel.writeInt(this.videoDefinition);
        parcel.writeInt(this.downloadState);
        parcel.writeString(this.filePathDir);
        // writeStringList accepts a null list, and createStringArrayList in the constructor
        // returns null for it, so an unset urls stays null after a round trip rather than becoming
        // an empty list.
        parcel.writeStringList(this.urls);
        parcel.writeLong(this.taskId);
    }

    public static final Creator<MyOfflineBean> CREATOR = new Creator<MyOfflineBean>() {
        @Override
        public MyOfflineBean createFromParcel(Parcel source) {
            return new MyOfflineBean(source);
        }

        @Override
        public MyOfflineBean[] newArray(int size) {
            return new MyOfflineBean[size];
        }
    };

    /**
     * Must stay in step with writeToParcel: reading courseId before classId, for example, would
     * silently swap the two ids because both are ints.
     */
    protected MyOfflineBean(Parcel parcel) {
        this.title = parcel.readString();
        this.status = parcel.readInt();
        this.progress = parcel.readInt();
        this.total = parcel.readInt();
        this.summary = parcel.readString();
        this.videoNum = parcel.readInt();
        this.audioNum = parcel.readInt();
        this.wordNum = parcel.readInt();
        this.sentenceNum = parcel.readInt();
        this.fileUrl = parcel.readString();
        this.imgUrl = parcel.readString();
        this.classImgUrl = parcel.readString();
        this.fileSize = parcel.readLong();
        this.createTime = parcel.readString();
        this.testId = parcel.readInt();
        this.classId = parcel.readInt();
        this.courseId = parcel.readInt();
        this.fileId = parcel.readInt();
        this.videoDefinition = parcel.readInt();
        this.downloadState = parcel.readInt();
        this.filePathDir = parcel.readString();
        // Builds a new ArrayList, so the rebuilt bean does not share the list instance of the bean
        // that was written.
        this.urls = parcel.createStringArrayList();
        this.taskId = parcel.readLong();
    }
}
