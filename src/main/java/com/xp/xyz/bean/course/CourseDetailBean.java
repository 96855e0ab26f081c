/*
 * A single resource file in a course listing, with metadata and download state from the server
 * plus client-side selection and playing flags. The only derived value is the file name, which has
 * every '/' removed on read.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 * 课程资源列表内容
 */
public class CourseDetailBean extends BaseBean {
    private int classId;
    private int courseType;
    private String  file;
    private int fileId;
    private String  fileName;
    private String createTime;
    private String videoImg;
    private int isFree;//0:收费  1:免费
    /**
     * State codes step from 0 to 3. A list adapter would move an item from 1 through 2 to 3 as a
     * download progresses.
     */
    private int downloadState;//0:不可下载  1:可下  2:正在下载   3:下载完成
    private String icon;//课程图标
    /**
     * The explicit false matches the Java default; like isPlaying, it is changed only through its
     * setter.
     */
    private boolean isSelect = false;
    private boolean isPlaying;
    /**
     * Kept apart from fileName; getFileName does not add or strip this suffix.
     */
    private String fileSuffix;

    public int getClassId() {
        return classId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getFile() {
        return file;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        // Removes every '/' at read time while the stored value stays unchanged, so "a/b.mp4" is
        // returned as "ab.mp4". The field must be set before this is called, because replaceAll
        // runs on it directly.
        return fileName.replaceAll("/","");
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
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

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
