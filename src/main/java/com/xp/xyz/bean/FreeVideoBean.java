/*
 * Plain data holder for a free video: language, courseware, class and course-type ids, plus the
 * file address, name and cover image, each with a getter and setter.
 */
package com.xp.xyz.bean;

/**
 * 免费视频bean
 */
public class FreeVideoBean {


    /**
     * Int fields stay 0 and string fields stay null until their setters are called; this class
     * does not implement Parcelable.
     */
    private int langId;//语言id
    private int fileId;//课件id
    private int classId;// 课程id
    private int courseType;//课程语言
    private String file;//文件地址
    private String fileName;//文件名称
    private String videoImg;//视频图片地址

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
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

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
