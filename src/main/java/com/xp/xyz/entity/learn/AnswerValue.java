/*
 * Holds one answer entry (a key, a value and an int answer state) that can be sent through a
 * Parcel. The Parcel constructor, used by CREATOR, reads the fields back in the order
 * writeToParcel writes them: key, value, then answerState.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class AnswerValue extends BaseEntity implements Parcelable {
    private String key;
    private String value;
    private int answerState;


    public int getAnswerState() {
        return answerState;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The class has no public constructor, so instances come from CREATOR.createFromParcel or from
     * code that can reach a protected constructor.
     */
    protected AnswerValue(Parcel in) {
        key = in.readString();
        value = in.readString();
        answerState = in.readInt();
    }

    public static final Creator<AnswerValue> CREATOR = new Creator<AnswerValue>() {
        @Override
        public AnswerValue createFromParcel(Parcel in) {
            return new AnswerValue(in);
        }

        @Override
        public AnswerValue[] newArray(int size) {
            return new AnswerValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeInt(answerState);
    }
}
