/*
 * Holds one manual translation order: ids, contact phone and name, type, booking time, creation
 * date text, status and category name. It can be passed between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor handle the ten fields in the same
 * order and with the same types. The class declares no public constructor, and CREATOR builds
 * instances from a Parcel.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class ArtificialTranslateOrder extends BaseEntity implements Parcelable {


    /**
     * id : 2 int 主键ID
     * cate_id : 1
     * oauth_id : 5
     * type : 1
     * booking_time : 1527587084
     * create_time : 2018-05-29
     * status : 0
     * cate_name : 日语
     */

    private int id;
    private int cate_id;
    private int oauth_id;
    private String phone;
    private String name;
    private int type;
    /**
     * Declared int. The sample 1527587084 has ten digits and fits below the int maximum of
     * 2147483647. A thirteen-digit value like the one in AddTeacherTranslate would not fit.
     */
    private int booking_time;
    /**
     * Kept as text in the sample's year-month-day form and never parsed here.
     */
    private String create_time;
    private int status;
    private String cate_name;

   /**
    * Reads int, int, int, string, string, int, int, string, int, string. This must match
    * writeToParcel exactly, or every later field is misread.
    */
   protected ArtificialTranslateOrder(Parcel in) {
        id = in.readInt();
        cate_id = in.readInt();
        oauth_id = in.readInt();
        phone = in.readString();
        name = in.readString();
        type = in.readInt();
        booking_time = in.readInt();
        create_time = in.readString();
        status = in.readInt();
        cate_name = in.readString();
    }

   /**
    * Android looks up this static field by name, and createFromParcel calls the protected
    * constructor.
    */
   public static final Creator<ArtificialTranslateOrder> CREATOR = new Creator<ArtificialTranslateOrder>() {
        @Override
        public ArtificialTranslateOrder createFromParcel(Parcel in) {
            return new ArtificialTranslateOrder(in);
        }

        @Override
        public ArtificialTranslateOrder[] newArray(int size) {
            return new ArtificialTranslateOrder[size];
        }
    };

    public int getBooking_time() {
        return booking_time;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setBooking_time(int booking_time) {
        this.booking_time = booking_time;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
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
        parcel.writeInt(id);
        parcel.writeInt(cate_id);
        parcel.writeInt(oauth_id);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeInt(type);
        parcel.writeInt(booking_time);
        parcel.writeString(create_time);
        parcel.writeInt(status);
        parcel.writeString(cate_name);
    }
}
