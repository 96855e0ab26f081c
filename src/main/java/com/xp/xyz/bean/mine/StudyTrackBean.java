/*
 * Data holder for one study-track entry. It links class, course type, file and language ids with a
 * file name, a video image string and a creation time string, and each field has only a getter and
 * a setter.
 */
package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

public class StudyTrackBean extends BaseBean {

    /**
     * The id fields are ints that default to 0 until set, so 0 also stands for a missing id.
     */
    private int classId;
    private int courseType;
    /**
     * Kept as text as received; nothing here parses or checks it.
     */
    private String createTime;
    private int fileId;
    private String fileName;
    private int langId;
    /**
     * Plain string; nothing here checks that it is non-empty or well formed.
     */
    private String videoImg;

    public int getClassId() {
        return classId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getLangId() {
        return langId;
    }

    public String getVideoImg() {
        return videoImg;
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

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
