/*
 * Holds the page type, category and title for the header of a vocabulary-book detail view, as a
 * Parcelable so it can be passed in an Intent or Bundle.
 */
package com.xp.xyz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生词本detail头部状态值
 */
public class WordDetailStateBean implements Parcelable {
    private int typePage;// 页面类型
    private int type;// 类别
    private String title;// 标题

    public int getTypePage() {
        return typePage;
    }

    public void setTypePage(int typePage) {
        this.typePage = typePage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints and then the title string; the Parcel constructor reads them in this
        // same order, and a null title comes back as null.
        dest.writeInt(this.typePage);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    public WordDetailStateBean() {
    }

    protected WordDetailStateBean(Parcel in) {
        this.typePage = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android finds this field by name to rebuild the bean from a Parcel.
     */
    public static final Creator<WordDetailStateBean> CREATOR = new Creator<WordDetailStateBean>() {
        @Override
        public WordDetailStateBean createFromParcel(Parcel source) {
            return new WordDetailStateBean(source);
        }

        @Override
        public WordDetailStateBean[] newArray(int size) {
            return new WordDetailStateBean[size];
        }
    };
}
