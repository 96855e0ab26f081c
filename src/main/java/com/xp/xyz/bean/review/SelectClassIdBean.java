/*
 * Carries a chosen class, course and test with their titles, an image string and a size, and can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, because a Parcel is read back in the order it was written.
 * setBeanEmpty resets the bean in place to zeros and empty strings.
 */
package com.xp.xyz.bean.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

public class SelectClassIdBean extends BaseBean implements Parcelable {

    private int classId;
    private int courseId;
    private int testId;
    private String title;
    private String downloadTitle;
    private String cacheTitle;
    private String cacheSubTitle;
    private String classImgUrl;
    /**
     * Float size that travels through the parcel with writeFloat and readFloat, so it keeps float
     * precision.
     */
    private float wpkSize;

    /**
     * Leaves the numbers at 0 and the strings null, unlike setBeanEmpty, which sets the strings to
     * empty strings.
     */
    public SelectClassIdBean() {

    }

    public String getCacheSubTitle() {
        return cacheSubTitle;
    }

    public String getCacheTitle() {
        return cacheTitle;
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

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public int getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }

    public float getWpkSize() {
        return wpkSize;
    }

    /**
     * 清空数据
     */
    public void setBeanEmpty() {
        // Strings become empty strings rather than null, so code that calls length or equals on
        // them after a reset does not meet null.
        classId = 0;
        courseId = 0;
        testId = 0;
        title = "";
        downloadTitle = "";
        cacheTitle = "";
        cacheSubTitle = "";
        classImgUrl = "";
        wpkSize = 0;
    }


    public void setCacheSubTitle(String cacheSubTitle) {
        this.cacheSubTitle = cacheSubTitle;
    }

    public void setCacheTitle(String cacheTitle) {
        this.cacheTitle = cacheTitle;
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

    public void setDownloadTitle(String downloadTitle) {
        this.downloadTitle = downloadTitle;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWpkSize(float wpkSize) {
        this.wpkSize = wpkSize;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints, then five strings, then the float. The Parcel constructor reads them
        // in exactly this order, so adding, removing or moving a field on only one side shifts
        // every later read.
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
     * Reads back what writeToParcel wrote, in the same order; null strings stay null through
     * writeString and readString.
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
     * Android looks up this static field to rebuild instances and typed arrays from a Parcel, as
     * the Parcelable contract requires.
     */
    public static final Parcelable.Creator<SelectClassIdBean> CREATOR = new Parcelable.Creator<SelectClassIdBean>() {
        @Override
        public SelectClassIdBean createFromParcel(Parcel source) {
            return new SelectClassIdBean(source);
        }

        @Override
        public SelectClassIdBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SelectClassIdBean[size];
        }
    };
}
