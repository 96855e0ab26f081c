package com.xp.xyz.database;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A review package being downloaded: its class, course, test and type, the selection it was
 * chosen with (JSON) and its items as JSON texts, kept until the package is saved.
 */
public class SaveCacheInfo extends LitePalSupport {
    private int classId;
    private int courseId;
    private int testId;
    private int type;
    private String classPictureInfo;
    private List<String> wordList;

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

    public String getClassPictureInfo() {
        return classPictureInfo;
    }

    public void setClassPictureInfo(String classPictureInfo) {
        this.classPictureInfo = classPictureInfo;
    }

    public List<String> getWordList() {
        return wordList;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }
}
