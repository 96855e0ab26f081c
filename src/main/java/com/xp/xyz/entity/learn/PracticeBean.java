/*
 * Holds one practice set, with an id, a subject name, class and level values, a question count and
 * its list of Topic questions, and carries it between Android components as a Parcelable. The
 * protected Parcel constructor is its only constructor, so within this code an instance comes only
 * from CREATOR reading a Parcel that writeToParcel wrote. Both methods handle the same nine fields
 * in the same order, and num_questions is read and written through Topic's own Parcelable code.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/*
 * 练习实体类
 */
public class PracticeBean extends BaseEntity implements Parcelable {

    /**
     * Set only by the Parcel constructor or setId; nothing here checks it against other practice
     * sets.
     */
    private int id;
    private String subject_name;
    private int createtime;
    private String deletetime;
    private int class_id;
    private int level_status;
    private int type;
    /**
     * Stored on its own and never compared with num_questions, so it can differ from
     * num_questions.size().
     */
    private int count_questions;
    /**
     * Each element goes through Topic.writeToParcel and Topic.CREATOR, so any change to Topic's
     * parcel layout affects how this list reads back.
     */
    private List<Topic> num_questions;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, subject_name,
     * createtime, deletetime, class_id, level_status, type, count_questions, num_questions.
     * Reordering either side without the other shifts every later read onto the wrong bytes.
     */
    protected PracticeBean(Parcel in) {
        id = in.readInt();
        subject_name = in.readString();
        createtime = in.readInt();
        deletetime = in.readString();
        class_id = in.readInt();
        level_status = in.readInt();
        type = in.readInt();
        count_questions = in.readInt();
        // A null list written with writeTypedList comes back as null here, not as an empty list,
        // so callers of getNum_questions must still check for null.
        num_questions = in.createTypedArrayList(Topic.CREATOR);
    }

    public int getClass_id() {
        return class_id;
    }

    public int getCount_questions() {
        return count_questions;
    }

    public int getCreatetime() {
        return createtime;
    }

    public String getDeletetime() {
        return deletetime;
    }

    public int getId() {
        return id;
    }

    public int getLevel_status() {
        return level_status;
    }

    public List<Topic> getNum_questions() {
        return num_questions;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getType() {
        return type;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCount_questions(int count_questions) {
        this.count_questions = count_questions;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setDeletetime(String deletetime) {
        this.deletetime = deletetime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel_status(int level_status) {
        this.level_status = level_status;
    }

    public void setNum_questions(List<Topic> num_questions) {
        this.num_questions = num_questions;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must stay in step with the Parcel constructor; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(subject_name);
        dest.writeInt(createtime);
        dest.writeString(deletetime);
        dest.writeInt(class_id);
        dest.writeInt(level_status);
        dest.writeInt(type);
        dest.writeInt(count_questions);
        dest.writeTypedList(num_questions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild PracticeBean objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<PracticeBean> CREATOR = new Creator<PracticeBean>() {
        @Override
        public PracticeBean createFromParcel(Parcel in) {
            return new PracticeBean(in);
        }

        @Override
        public PracticeBean[] newArray(int size) {
            return new PracticeBean[size];
        }
    };

}
