/*
 * Represents a wrong-question book: an id, a subject name, a class id, time values, a stored error
 * count and its Topic list, and carries it as a Parcelable. Most methods read topicList and count
 * Topics by getDoState(), giving the right and wrong counts and a whole-number percentage score. A
 * null topicList counts as empty in every computed getter. The Parcel constructor and
 * writeToParcel must handle the eight fields in the same non-declaration order.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.config.TypeValues;

import java.util.List;

/**
 * 错题册
 */
public class WrongBook extends BaseEntity implements Parcelable {

    private long id;
    private String subject_name;
    /**
     * Saved by setCount, the constructor and the parcel, but getCount ignores it and returns the
     * list size.
     */
    private int count;

    private int class_id;
    private long createtime;
    private long deletetime;

    private List<Topic> topicList;

    /**
     * Stored as given and never recomputed from topicList; getWrongCount is the count derived from
     * the list.
     */
    private int errorCount;

    /**
     * Reads id, subject_name, createtime, deletetime, class_id, count, topicList, errorCount, the
     * order writeToParcel writes them.
     */
    protected WrongBook(Parcel in) {
        id = in.readLong();
        subject_name = in.readString();
        createtime = in.readLong();
        deletetime = in.readLong();
        class_id = in.readInt();
        count = in.readInt();
        topicList = in.createTypedArrayList(Topic.CREATOR);
        errorCount = in.readInt();
    }

    public static final Creator<WrongBook> CREATOR = new Creator<WrongBook>() {
        @Override
        public WrongBook createFromParcel(Parcel in) {
            return new WrongBook(in);
        }

        @Override
        public WrongBook[] newArray(int size) {
            return new WrongBook[size];
        }
    };

    public int getClass_id() {
        return class_id;
    }

    /**
     * Derived from topicList, not from the count field, so a null list gives 0 even after
     * setCount(5).
     */
    public int getCount() {
        if (topicList != null) {
            return topicList.size();
        }
        return 0;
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

    //获取此次考试的分数
    public int getScore() {
        // Percentage of Topics in the SUCCESS state, cut down toward zero. For example, 2 right of
        // 3 gives 2/3f = 0.6666667, times 100 = 66.66667, so 66; 3 of 4 gives 75.
        int total = 0;
        if (topicList != null) {
            total = topicList.size();
        }
        int rightCount = 0;
        if (topicList != null) {
            for (Topic topic : topicList) {
                if (topic.getDoState() == TypeValues.AnswerState.SUCCESS) {
                    rightCount += 1;
                }
            }
        }
        //正确率
        float correct = 0;
        // Guards against dividing by zero: an empty or null list gives a score of 0.
        if (total != 0) {
            correct = rightCount / (float) total;

        }
        // The cast drops any fraction, so the score is never rounded up.
        return (int) (correct * 100);
    }

    /**
     * 获取做对的数量
     */
    public int getRightCount() {
        // Gives the same result as getTotalByState(TypeValues.AnswerState.SUCCESS).
        int rightCount = 0;
        if (topicList != null) {
            for (Topic topic : topicList) {
                if (topic.getDoState() == TypeValues.AnswerState.SUCCESS) {
                    rightCount += 1;
                }
            }
        }
        return rightCount;
    }

    /**
     * 获取做错的数量
     */
    public int getWrongCount() {
        // Counts only the FAILED state, so Topics in any other state count as neither right nor
        // wrong.
        int wrongCount = 0;
        if (topicList != null) {
            for (Topic topic : topicList) {
                if (topic.getDoState() == TypeValues.AnswerState.FAILED) {
                    wrongCount += 1;
                }
            }
        }
        return wrongCount;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

    //通过类型获取数量
    public int getTotalByState(int state) {
        // Counts Topics whose doState equals the given state exactly. A state that no Topic has,
        // or a null list, gives 0.
        int rightCount = 0;
        if (topicList != null) {
            for (Topic topic : topicList) {
                if (topic.getDoState() == state) {
                    rightCount += 1;
                }
            }
        }
        return rightCount;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCount(int count) {
        this.count = count;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eight values in the order the Parcel constructor reads them; count and errorCount are
     * written as stored, not recomputed. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(id);
        dest.writeString(subject_name);
        dest.writeLong(createtime);
        dest.writeLong(deletetime);
        dest.writeInt(class_id);
        dest.writeInt(count);
        dest.writeTypedList(topicList);
        dest.writeInt(errorCount);

    }

    /**
     * The parameters follow the parcel order, not the field order. Count is stored but getCount
     * still reports topicList.size().
     */
    public WrongBook(long id, String subject_name, long createtime, long deletetime, int class_id, int count, List<Topic> topicList, int errorCount) {
        this.id = id;
        this.subject_name = subject_name;
        this.createtime = createtime;
        this.deletetime = deletetime;
        this.class_id = class_id;
        this.count = count;
        this.topicList = topicList;
        this.errorCount = errorCount;
    }

    /**
     * Leaves topicList null, so getCount, getScore and the counting methods all return 0 until a
     * list is set.
     */
    public WrongBook() {

    }
}
