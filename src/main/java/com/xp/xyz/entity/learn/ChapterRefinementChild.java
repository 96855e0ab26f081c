/*
 * Models an expandable list node for one chapter subject and can be carried in a Parcel. It holds
 * the subject's id, name, times, class id, question counts, topic list, error/total/mastered
 * counts and a selection flag. writeToParcel and the Parcel constructor handle the same ten fields
 * in the same order, with topics written as a typed list and rebuilt through Topic.CREATOR. The
 * selection flag is not written to the parcel, so a rebuilt instance starts unselected.
 * getChildNode returns null, so the node supplies no child rows.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChapterRefinementChild extends BaseExpandNode implements Parcelable {
    private long id;
    private String subject_name;
    private long createtime;
    private long deletetime;
    private int class_id;
    private int count_questions;
    private List<Topic> topicList;

    private int errorCount; //错题数
    private int count;//总题数
    private int correct;//已掌握数

    private boolean isSelect;

    /**
     * Both accessor pairs read and write the same isSelect field, so a change made through one
     * pair shows in the other.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(subject_name);
        dest.writeLong(createtime);
        dest.writeLong(deletetime);
        dest.writeInt(class_id);
        dest.writeInt(count_questions);
        // writeTypedList needs Topic to be Parcelable. A null topicList is written so that
        // createTypedArrayList gives back null on the reading side.
        dest.writeTypedList(topicList);
        dest.writeInt(errorCount);
        dest.writeInt(count);
        dest.writeInt(correct);
    }

    /**
     * Takes isSelect as well, though the flag is lost whenever the object goes through a Parcel.
     */
    public ChapterRefinementChild(long id, String subject_name, long createtime, long deletetime, int class_id, int count_questions, List<Topic> topicList, int errorCount, int count, int correct, boolean isSelect) {
        this.id = id;
        this.subject_name = subject_name;
        this.createtime = createtime;
        this.deletetime = deletetime;
        this.class_id = class_id;
        this.count_questions = count_questions;
        this.topicList = topicList;
        this.errorCount = errorCount;
        this.count = count;
        this.correct = correct;
        this.isSelect = isSelect;
    }

    protected ChapterRefinementChild(Parcel in) {
        id = in.readLong();
        subject_name = in.readString();
        createtime = in.readLong();
        deletetime = in.readLong();
        class_id = in.readInt();
        count_questions = in.readInt();
        // The order must match writeToParcel field for field. isSelect is not read, so it stays
        // false.
        topicList = in.createTypedArrayList(Topic.CREATOR);
        errorCount = in.readInt();
        count = in.readInt();
        correct = in.readInt();
    }

    public static final Creator<ChapterRefinementChild> CREATOR = new Creator<ChapterRefinementChild>() {
        @Override
        public ChapterRefinementChild createFromParcel(Parcel in) {
            return new ChapterRefinementChild(in);
        }

        @Override
        public ChapterRefinementChild[] newArray(int size) {
            return new ChapterRefinementChild[size];
        }
    };

    public int getClass_id() {
        return class_id;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCount() {
        return count;
    }

    public int getCount_questions() {
        return count_questions;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getDeletetime() {
        return deletetime;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getId() {
        return id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCount_questions(int count_questions) {
        this.count_questions = count_questions;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeletetime(long deletetime) {
        this.deletetime = deletetime;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    /**
     * The empty constructor leaves the numbers at 0 and topicList and subject_name null.
     */
    public ChapterRefinementChild() {
    }

    @Override
    @NotNull
    public List<BaseNode> getChildNode() {
        // The node keeps no child list, so this returns null rather than a list.
        return null;
    }
}
