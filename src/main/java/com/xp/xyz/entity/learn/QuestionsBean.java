/*
 * Wraps one list of ChapterRefinementChild items so it can be passed as a Parcelable. The Parcel
 * constructor, reached through CREATOR, is its only constructor.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class QuestionsBean extends BaseEntity implements Parcelable {
    private List<ChapterRefinementChild> practice;

    protected QuestionsBean(Parcel in) {
        // The list is the single field in the parcel, so this read pairs with the one write in
        // writeToParcel; a null list read back stays null.
        practice = in.createTypedArrayList(ChapterRefinementChild.CREATOR);
    }

    public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
        @Override
        public QuestionsBean createFromParcel(Parcel in) {
            return new QuestionsBean(in);
        }

        @Override
        public QuestionsBean[] newArray(int size) {
            return new QuestionsBean[size];
        }
    };

    public List<ChapterRefinementChild> getPractice() {
        return practice;
    }

    public void setPractice(List<ChapterRefinementChild> practice) {
        this.practice = practice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list, so any new field must be added here and in the Parcel constructor
        // in the same order.
        dest.writeTypedList(practice);
    }

}
