/*
 * Holds a translation booking request: category id, language, contact phone, booking name, booking
 * timestamp and booking type. It can be passed between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must handle the six fields in the same order
 * and with the same types.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class AddTeacherTranslate extends BaseEntity implements Parcelable {


    /**
     * cate_id : 1
     * language : china
     * name : zhangsan
     * booking_time : 1522487764123
     * type : 1
     */

    private int cate_id;//翻译分类ID
    private String language;//	翻译语言
    private String phone;//联系电话
    private String name;//预约名称
    /**
     * The sample value 1522487764123 has thirteen digits, far above the int maximum of 2147483647,
     * so this field needs a long. The Parcel methods write and read it with writeLong and
     * readLong.
     */
    private long booking_time;//预约时间戳
    private int type;//是否即刻预约 0：立即  1：自选

    /**
     * Stores the six arguments as given, without checks. Any value other than 0 or 1 for type is
     * kept unchanged.
     */
    public AddTeacherTranslate(int cate_id, String language, String phone, String name, long booking_time, int type) {
        this.cate_id = cate_id;
        this.language = language;
        this.phone = phone;
        this.name = name;
        this.booking_time = booking_time;
        this.type = type;
    }

    public long getBooking_time() {
        return booking_time;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public void setBooking_time(long booking_time) {
        this.booking_time = booking_time;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(cate_id);
        parcel.writeString(language);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeLong(booking_time);
        parcel.writeInt(type);
    }

    /**
     * This constructor sits after writeToParcel but must mirror it field by field. It reads
     * cate_id, language, phone, name, booking_time and type.
     */
    protected AddTeacherTranslate(Parcel in) {
        cate_id = in.readInt();
        language = in.readString();
        phone = in.readString();
        name = in.readString();
        booking_time = in.readLong();
        type = in.readInt();
    }

    /**
     * Android finds this static field by name, and createFromParcel delegates to the Parcel
     * constructor above.
     */
    public static final Creator<AddTeacherTranslate> CREATOR = new Creator<AddTeacherTranslate>() {
        @Override
        public AddTeacherTranslate createFromParcel(Parcel in) {
            return new AddTeacherTranslate(in);
        }

        @Override
        public AddTeacherTranslate[] newArray(int size) {
            return new AddTeacherTranslate[size];
        }
    };
}
