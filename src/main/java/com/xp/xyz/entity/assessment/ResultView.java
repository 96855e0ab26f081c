/*
 * Groups an index, two answer strings and an int position, and makes the group Parcelable so it
 * can travel between Android components. The public constructor sets all four fields. The Parcel
 * constructor restores them in the order writeToParcel wrote them.
 */
package com.xp.xyz.entity.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class ResultView extends BaseEntity implements Parcelable {
    private int index;
    private String yourAnswer;
    private String rightAnswer;
    private int answerPosition;

    public ResultView(int index, String yourAnswer, String rightAnswer, int answerPosition) {
        this.index = index;
        this.yourAnswer = yourAnswer;
        this.rightAnswer = rightAnswer;
        this.answerPosition = answerPosition;
    }

    public int getAnswerPosition() {
        return answerPosition;
    }

    public int getIndex() {
        return index;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setAnswerPosition(int answerPosition) {
        this.answerPosition = answerPosition;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, string, int must match the Parcel constructor below. Because both
        // answers are strings, swapping yourAnswer and rightAnswer on only one side would raise no
        // error and would silently exchange them after the trip.
        dest.writeInt(index);
        dest.writeString(yourAnswer);
        dest.writeString(rightAnswer);
        dest.writeInt(answerPosition);
    }

    protected ResultView(Parcel in) {
        index = in.readInt();
        yourAnswer = in.readString();
        rightAnswer = in.readString();
        answerPosition = in.readInt();
    }

    /**
     * The platform looks up this field by the name CREATOR to rebuild instances through the
     * protected Parcel constructor.
     */
    public static final Creator<ResultView> CREATOR = new Creator<ResultView>() {
        @Override
        public ResultView createFromParcel(Parcel in) {
            return new ResultView(in);
        }

        @Override
        public ResultView[] newArray(int size) {
            return new ResultView[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
