/*
 * A free video lesson as a plain data holder: chapter id, course type, source file, file id,
 * display name, language id and cover image. Unlike CourseDetailBean, it carries no download,
 * selection or playing state.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 * 免费课程
 */
public class FreeVideoBean extends BaseBean {

    // 章节id
    private int classId;
    // 课程类型
    private int courseType;
    // 源文件
    private String file;
    // 该子章节文件id非vid
    private int fileId;
    // 名称
    private String fileName;
    // 课程语言id
    private int langId;
    // 封面图
    private String videoImg;

    public int getClassId() {
        return classId;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getFile() {
        return file;
    }

    public int getFileId() {
        return fileId;
    }

    /**
     * Returns the name unchanged, unlike CourseDetailBean.getFileName, which removes '/'
     * characters.
     */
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

    public void setFile(String file) {
        this.file = file;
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
