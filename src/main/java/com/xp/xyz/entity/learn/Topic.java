/*
 * Models one question: its text, its options as a list of AnswerValue, its answer and explanation,
 * and server values such as level, status and timestamps. It also holds what the user did with it:
 * the answer state, whether it is collected, the chosen option and whether the explanation is
 * open. It travels between components as a Parcelable; the Parcel constructor and writeToParcel
 * must move all twenty fields in one fixed order. It can also be built empty or from all twenty
 * values at once.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * 题实体类
 */
public class Topic extends BaseEntity implements Parcelable {
    /**
     * 题id
     */
    private long id;
    /**
     * 错题id
     */
    private int errorId;

    /**
     * Stored as an int, unlike id, which is a long.
     */
    private int admin_id;

    private int subject_id;

    /**
     * Kept as a String, while PracticeBean keeps its type as an int.
     */
    private String type;

    private String question;
    /**
     * 多个选项，是否单选
     */
    private int selectnumber;

    private String answer;

    /**
     * Read and written through AnswerValue.CREATOR, so AnswerValue's parcel layout affects this
     * list.
     */
    private List<AnswerValue> selectdata;
    /**
     * 解析
     */
    private String describe;
    /**
     * 题的等级
     */
    private String level;

    private String status;

    /**
     * The three time fields are longs here, while PracticeBean uses an int for createtime and a
     * String for deletetime.
     */
    private long createtime;

    private long updatetime;

    private long deletetime;

    private String annex;
    /**
     * 是否做过该题
     * 0,未做，1，做对，2，做错
     */
    private int doState;
    /**
     * 是否被收藏
     */
    private boolean isCollect;
    /**
     * 选择的答案
     */
    private int selectPosition;
    /**
     * 是否查看解析
     */
    private int isClose;

    /**
     * Read order follows writeToParcel, not the declaration order. selectdata comes after annex
     * and is followed by the user-state fields, so both methods must change together.
     */
    protected Topic(Parcel in) {
        id = in.readLong();
        errorId = in.readInt();
        admin_id = in.readInt();
        subject_id = in.readInt();
        type = in.readString();
        question = in.readString();
        selectnumber = in.readInt();
        answer = in.readString();
        describe = in.readString();
        level = in.readString();
        status = in.readString();
        createtime = in.readLong();
        updatetime = in.readLong();
        deletetime = in.readLong();
        annex = in.readString();
        // Comes back as null, not empty, when a null list was written.
        selectdata = in.createTypedArrayList(AnswerValue.CREATOR);
        doState = in.readInt();
        // A boolean is sent as one byte: 1 for true and 0 for false, so any nonzero byte reads as
        // true.
        isCollect = in.readByte() != 0;
        selectPosition = in.readInt();
        isClose = in.readInt();
    }

    /**
     * Android uses this static field to rebuild Topic objects and arrays; PracticeBean and
     * WrongBook use it for their lists.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public int getAdmin_id() {
        return admin_id;
    }

    public String getAnnex() {
        return annex;
    }

    public String getAnswer() {
        return answer;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getDeletetime() {
        return deletetime;
    }

    public String getDescribe() {
        return describe;
    }

    public int getDoState() {
        return doState;
    }

    public int getErrorId() {
        return errorId;
    }

    public long getId() {
        return id;
    }

    public int getIsClose() {
        return isClose;
    }

    /**
     * Returns the same field as isCollect(); the two getters are interchangeable.
     */
    public boolean getIsCollect() {
        return isCollect;
    }

    public String getLevel() {
        return level;
    }

    public String getQuestion() {
        return question;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public List<AnswerValue> getSelectdata() {
        return selectdata;
    }

    public int getSelectnumber() {
        return selectnumber;
    }

    public String getStatus() {
        return status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getType() {
        return type;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Writes the same field as setIsCollect, so the two setters are interchangeable.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeletetime(long deletetime) {
        this.deletetime = deletetime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDoState(int doState) {
        this.doState = doState;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public void setIsCollect(boolean collect) {
        isCollect = collect;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setSelectdata(List<AnswerValue> selectdata) {
        this.selectdata = selectdata;
    }

    public void setSelectnumber(int selectnumber) {
        this.selectnumber = selectnumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same twenty values in the order the Parcel constructor reads them: the long id
     * first, the AnswerValue list after annex, and the collect flag as a single byte. flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(errorId);
        dest.writeInt(admin_id);
        dest.writeInt(subject_id);
        dest.writeString(type);
        dest.writeString(question);
        dest.writeInt(selectnumber);
        dest.writeString(answer);
        dest.writeString(describe);
        dest.writeString(level);
        dest.writeString(status);
        dest.writeLong(createtime);
        dest.writeLong(updatetime);
        dest.writeLong(deletetime);
        dest.writeString(annex);
        dest.writeTypedList(selectdata);
        dest.writeInt(doState);
        // Matches the readByte() != 0 check in the Parcel constructor.
        dest.writeByte((byte) (isCollect ? 1 : 0));
        dest.writeInt(selectPosition);
        dest.writeInt(isClose);
    }

    /**
     * Sets all twenty fields with no checks. The parameters follow the parcel order, so the
     * AnswerValue list comes after annex.
     */
    public Topic(long id, int errorId, int admin_id, int subject_id, String type, String question, int selectnumber, String answer, String describe, String level, String status, long createtime, long updatetime, long deletetime, String annex, List<AnswerValue> selectdata, int doState, boolean isCollect, int selectPosition, int isClose) {
        this.id = id;
        this.errorId = errorId;
        this.admin_id = admin_id;
        this.subject_id = subject_id;
        this.type = type;
        this.question = question;
        this.selectnumber = selectnumber;
        this.answer = answer;
        this.describe = describe;
        this.level = level;
        this.status = status;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.deletetime = deletetime;
        this.annex = annex;
        this.selectdata = selectdata;
        this.doState = doState;
        this.isCollect = isCollect;
        this.selectPosition = selectPosition;
        this.isClose = isClose;
    }

    /**
     * Leaves every field at its default: 0 for numbers, null for strings and the list, false for
     * isCollect. A doState of 0 matches the "not done" value in the field's comment.
     */
    public Topic() {

    }
}
