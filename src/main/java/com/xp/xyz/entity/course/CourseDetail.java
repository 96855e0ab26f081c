/*
 * Holds the detail fields of one course: id, title, image, classId, content, two money strings,
 * two counts and a hasBuy int. It is Parcelable, so it can travel inside a Parcel, for example as
 * an Intent or Bundle extra. writeToParcel and the protected Parcel constructor form a pair that
 * must list the same fields in the same order, and CREATOR is what the platform calls to rebuild
 * the object.
 */
package com.xp.xyz.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class CourseDetail extends BaseEntity implements Parcelable {

    private int id;
    private String title;
    private String image;
    private int classId;
    private String content;
    /**
     * money and preferentialMoney are Strings, not numbers, so any arithmetic or comparison needs
     * the caller to parse them first.
     */
    private String money;
    private int count;//课程数量
    private int number;//订阅数量
    private int hasBuy;
    private String preferentialMoney;

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPreferentialMoney() {
        return preferentialMoney;
    }

    public void setPreferentialMoney(String preferentialMoney) {
        this.preferentialMoney = preferentialMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values are written in a fixed order: id, title, image, classId, content, money,
        // count, number, hasBuy, preferentialMoney. Reordering them here without the same change
        // in the constructor would, for example, load title's string into image.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeInt(this.classId);
        dest.writeString(this.content);
        dest.writeString(this.money);
        dest.writeInt(this.count);
        dest.writeInt(this.number);
        dest.writeInt(this.hasBuy);
        dest.writeString(this.preferentialMoney);
    }

    /**
     * Reads back exactly the sequence written above. Reading an int where a String was written
     * would misplace every later field.
     */
    protected CourseDetail(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.classId = in.readInt();
        this.content = in.readString();
        this.money = in.readString();
        this.count = in.readInt();
        this.number = in.readInt();
        this.hasBuy = in.readInt();
        this.preferentialMoney = in.readString();
    }

    /**
     * Static field required by Parcelable. createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<CourseDetail> CREATOR = new Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };
}
