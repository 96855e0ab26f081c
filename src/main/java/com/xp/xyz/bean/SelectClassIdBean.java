/*
 * Holds the ids and display texts that link a class, course and test to an offline package
 * (titles, cache titles, image address and package size) and passes them between components as a
 * Parcelable. setBeanEmpty resets all nine fields to zero or empty strings so one instance can be
 * reused. Fields are declared between their accessors, but the parcel layout follows its own fixed
 * order.
 */
package com.xp.xyz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 转换离线异常课程id关联
 */
public class SelectClassIdBean implements Parcelable {


    /**
     * Strings become "" rather than null, so they are non-null after a reset, and wpkSize goes to
     * 0f.
     */
    public void setBeanEmpty() {
        classId = 0;// 换课id
        courseId = 0;// 课程特征id
        testId = 0;// 提升id
        title = "";// 提升标题
        downloadTitle = "";// 离线包标题
        cacheTitle = "";// 缓存标题
        cacheSubTitle = "";// 缓存副标题
        classImgUrl = ""; // 课程图片
        wpkSize = 0;// 离线包大小
    }

    public float getWpkSize() {
        return wpkSize;
    }

    public void setWpkSize(float wpkSize) {
        this.wpkSize = wpkSize;
    }

    /**
     * A float, written with writeFloat as the last parcel entry.
     */
    private float wpkSize;// 离线包大小

    public String getClassImgUrl() {
        return classImgUrl;
    }

    public void setClassImgUrl(String classImgUrl) {
        this.classImgUrl = classImgUrl;
    }

    private String classImgUrl; // 课程图片

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public void setDownloadTitle(String downloadTitle) {
        this.downloadTitle = downloadTitle;
    }

    public String getCacheTitle() {
        return cacheTitle;
    }

    public void setCacheTitle(String cacheTitle) {
        this.cacheTitle = cacheTitle;
    }

    public String getCacheSubTitle() {
        return cacheSubTitle;
    }

    public void setCacheSubTitle(String cacheSubTitle) {
        this.cacheSubTitle = cacheSubTitle;
    }

    private  String downloadTitle;// 离线包标题
    private  String cacheTitle;// 缓存标题
    private  String cacheSubTitle;// 缓存副标题

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    private String title;// 提升标题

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

    /**
     * Zero after setBeanEmpty, which is also the default for a new instance.
     */
    private int classId;// 换课id
    private int courseId;// 课程特征id
    private int testId;// 提升模块id

    public SelectClassIdBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes classId, courseId and testId, then title, downloadTitle, cacheTitle,
        // cacheSubTitle and classImgUrl, with wpkSize last; the Parcel constructor reads in this
        // same order.
        dest.writeInt(this.classId);
        dest.writeInt(this.courseId);
        dest.writeInt(this.testId);
        dest.writeString(this.title);
        dest.writeString(this.downloadTitle);
        dest.writeString(this.cacheTitle);
        dest.writeString(this.cacheSubTitle);
        dest.writeString(this.classImgUrl);
        dest.writeFloat(this.wpkSize);
    }

    /**
     * A mismatch with writeToParcel would shift values; for example, swapping the title and
     * downloadTitle reads would exchange the two titles.
     */
    protected SelectClassIdBean(Parcel in) {
        this.classId = in.readInt();
        this.courseId = in.readInt();
        this.testId = in.readInt();
        this.title = in.readString();
        this.downloadTitle = in.readString();
        this.cacheTitle = in.readString();
        this.cacheSubTitle = in.readString();
        this.classImgUrl = in.readString();
        this.wpkSize = in.readFloat();
    }

    /**
     * Android needs this field under this exact name to recreate instances from a Parcel.
     */
    public static final Creator<SelectClassIdBean> CREATOR = new Creator<SelectClassIdBean>() {
        @Override
        public SelectClassIdBean createFromParcel(Parcel source) {
            return new SelectClassIdBean(source);
        }

        @Override
        public SelectClassIdBean[] newArray(int size) {
            return new SelectClassIdBean[size];
        }
    };
}
