/*
 * One row of the LitePal store: the LitePalSupport base gives it save, update and delete, and its
 * private fields are the stored columns. Only testId, type and wordList can be read back through
 * getters. The other fields are written through setters and kept for storage.
 */
package com.xp.xyz.database;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A downloaded word (type 3) or sentence (type 4) package of the review screens: which class,
 * course and test it belongs to, its titles, its items as JSON texts and the files downloaded for
 * it (URLs, folder, size).
 */
public class SaveWordPackageBean extends LitePalSupport {
    /**
     * testId, classId and courseId place the package in its test, class and course. No uniqueness
     * rule is set here, so saving two new objects with the same ids stores two rows.
     */
    private int testId;
    private int type;
    private List<String> wordList;
    private String packageTitle;
    private int classId;
    private String cacheSubTitle;
    private String cacheTitle;
    private int courseId;
    private String title;
    private String classImgUrl;
    private String packageStr;
    private List<String> urls;
    private String pkFileDir;
    /**
     * The size is stored exactly as given. This class fixes no unit for it.
     */
    private float size;
    private int downloadState;

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getWordList() {
        return wordList;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }

    /**
     * From here on the setters have no matching getter in this class. These values are written
     * into the row but are not exposed to callers of an instance.
     */
    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCacheSubTitle(String cacheSubTitle) {
        this.cacheSubTitle = cacheSubTitle;
    }

    public void setCacheTitle(String cacheTitle) {
        this.cacheTitle = cacheTitle;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClassImgUrl(String classImgUrl) {
        this.classImgUrl = classImgUrl;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setPkFileDir(String pkFileDir) {
        this.pkFileDir = pkFileDir;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
}
