/*
 * Parcelable holder for one chapter. It carries a name, an id, a count, two QuestionsBean values,
 * a selected index, and selection and expansion flags. The Parcel constructor reads the eight
 * fields in exactly the order writeToParcel writes them. Adding or reordering a field therefore
 * means changing both together. With the no-argument constructor, both flags start false and
 * selectIndex starts at 0.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class NewChapterData extends BaseEntity  implements Parcelable {

    public NewChapterData(String class_name, long class_id, int count, QuestionsBean questions, QuestionsBean questions_word, int selectIndex, boolean isSelect, boolean isExpand) {
        this.class_name = class_name;
        this.class_id = class_id;
        this.count = count;
        this.questions = questions;
        this.questions_word = questions_word;
        this.selectIndex = selectIndex;
        this.isSelect = isSelect;
        this.isExpand = isExpand;
    }

    public NewChapterData() {
    }

    private String class_name;
    /**
     * class_id is written with writeLong and read with readLong, and this pairing must stay
     * matched or every later field is misread.
     */
    private long class_id;
    private int count;
    /**
     * questions and questions_word are two separate QuestionsBean objects, and each is parceled on
     * its own.
     */
    private QuestionsBean questions;
    private QuestionsBean questions_word;
    /**
     * selectIndex has no range check, so any int is kept and parceled as given.
     */
    private int selectIndex;
    private boolean isSelect = false;
    private boolean isExpand = false;

    protected NewChapterData(Parcel in) {
        class_name = in.readString();
        class_id = in.readLong();
        count = in.readInt();
        // readParcelable rebuilds each bean with QuestionsBean's class loader. It returns null
        // when null was written, so a missing bean round-trips as null.
        questions = in.readParcelable(QuestionsBean.class.getClassLoader());
        questions_word = in.readParcelable(QuestionsBean.class.getClassLoader());
        selectIndex = in.readInt();
        // A byte of 0 reads as false and any other value reads as true, matching the 1 or 0
        // written by writeToParcel.
        isSelect = in.readByte() != 0;
        isExpand = in.readByte() != 0;
    }

    public static final Creator<NewChapterData> CREATOR = new Creator<NewChapterData>() {
        @Override
        public NewChapterData createFromParcel(Parcel in) {
            return new NewChapterData(in);
        }

        @Override
        public NewChapterData[] newArray(int size) {
            return new NewChapterData[size];
        }
    };

    public long getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCount() {
        return count;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public QuestionsBean getQuestions() {
        return questions;
    }

    public QuestionsBean getQuestions_word() {
        return questions_word;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setClass_id(long class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public void setQuestions_word(QuestionsBean questions_word) {
        this.questions_word = questions_word;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_name);
        dest.writeLong(class_id);
        dest.writeInt(count);
        // flags is passed through unchanged to the nested beans' own writeToParcel.
        dest.writeParcelable(questions, flags);
        dest.writeParcelable(questions_word, flags);
        dest.writeInt(selectIndex);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isExpand ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
