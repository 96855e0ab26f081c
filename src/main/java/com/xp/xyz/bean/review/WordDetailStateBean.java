/*
 * Small Parcelable state holder for a page type, a type and a title, so the three values can be
 * sent between Android components and rebuilt through CREATOR.
 */
package com.xp.xyz.bean.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

public class WordDetailStateBean extends BaseBean implements Parcelable {

    /**
     * Both int fields default to 0 with the no-arg constructor; title stays null until set.
     */
    private int typePage;
    private int type;
    private String title;

    public WordDetailStateBean() {

    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getTypePage() {
        return typePage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypePage(int typePage) {
        this.typePage = typePage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes typePage, then type, then title. The Parcel constructor must read in this same
        // order, because swapping the two ints would silently exchange their values.
        dest.writeInt(this.typePage);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    protected WordDetailStateBean(Parcel in) {
        this.typePage = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<WordDetailStateBean> CREATOR = new Parcelable.Creator<WordDetailStateBean>() {
        @Override
        public WordDetailStateBean createFromParcel(Parcel source) {
            return new WordDetailStateBean(source);
        }

        @Override
        public WordDetailStateBean[] newArray(int size) {
            // Returns a new array of nulls sized for the framework to fill.
            return new WordDetailStateBean[size];
        }
    };
}
