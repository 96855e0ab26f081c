/*
 * Holds one course entry (classId, create time, class name, class_iid, class_pid, image, status,
 * description) and implements Parcelable so it can travel in a Parcel. It can be built three ways:
 * empty through the public no-arg constructor, fully through the eight-argument constructor, or
 * rebuilt by CREATOR through the protected Parcel constructor. That constructor must read fields
 * in the order writeToParcel writes them.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

//Parcelable序列化
public class MineCourse extends BaseEntity implements Parcelable {

    /**
     * classId is a long, so it is written with writeLong and must be read back with readLong;
     * reading it as an int would shift every later field.
     */
    private long classId;
    private String createTime;
    private String class_name;
    private int class_iid;
    private int class_pid;
    private String image;
    private String status;
    private String description;

    /**
     * Mirrors writeToParcel exactly: long, string, string, int, int, then three strings.
     */
    protected MineCourse(Parcel in) {
        classId = in.readLong();
        createTime = in.readString();
        class_name = in.readString();
        class_iid = in.readInt();
        class_pid = in.readInt();
        image = in.readString();
        status = in.readString();
        description = in.readString();
    }

    /**
     * Looked up by the Android runtime to rebuild instances; newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<MineCourse> CREATOR = new Creator<MineCourse>() {
        @Override
        public MineCourse createFromParcel(Parcel in) {
            return new MineCourse(in);
        }

        @Override
        public MineCourse[] newArray(int size) {
            return new MineCourse[size];
        }
    };

    public long getClassId() {
        return classId;
    }

    public int getClass_iid() {
        return class_iid;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getClass_pid() {
        return class_pid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setClass_iid(int class_iid) {
        this.class_iid = class_iid;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_pid(int class_pid) {
        this.class_pid = class_pid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * flags is not used; the layout is fixed at one long, two ints and five strings, in the order
     * the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(classId);
        dest.writeString(createTime);
        dest.writeString(class_name);
        dest.writeInt(class_iid);
        dest.writeInt(class_pid);
        dest.writeString(image);
        dest.writeString(status);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its default (0 or null), for code that fills the object afterwards
     * through setters.
     */
    public  MineCourse(){

    }

    public MineCourse(long classId, String createTime, String class_name, int class_iid, int class_pid, String image, String status, String description) {
        this.classId = classId;
        this.createTime = createTime;
        this.class_name = class_name;
        this.class_iid = class_iid;
        this.class_pid = class_pid;
        this.image = image;
        this.status = status;
        this.description = description;
    }
}
