/*
 * Holds one teacher-order record (order and class ids, pay_money, class_name, time and teacher
 * ids, name, image) and implements Parcelable. The protected constructor and writeToParcel handle
 * the nine fields, five ints and four strings interleaved, in one fixed order, and CREATOR lets
 * the platform rebuild objects through that constructor. The rest is plain getters and setters; no
 * public constructor is declared.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

//Parcelable序列化
public class MineTeacher extends BaseEntity implements Parcelable {

    private int order_id;
    private int order_class_id;
    /**
     * pay_money is kept as a String, so no numeric parsing or rounding happens in this class.
     */
    private String pay_money;
    private String class_name;
    private int class_time_id;
    private int teach_id;
    private String name;
    private int class_teach_id;
    private String image;

    /**
     * Reads int, int, string, string, int, int, string, int, string; this interleaving must stay
     * identical to writeToParcel, because a Parcel stores values by position only.
     */
    protected MineTeacher(Parcel in) {
        order_id = in.readInt();
        order_class_id = in.readInt();
        pay_money = in.readString();
        class_name = in.readString();
        class_time_id = in.readInt();
        teach_id = in.readInt();
        name = in.readString();
        class_teach_id = in.readInt();
        image = in.readString();
    }

    /**
     * Static CREATOR the runtime uses to unparcel this class; newArray gives an array of null
     * slots.
     */
    public static final Creator<MineTeacher> CREATOR = new Creator<MineTeacher>() {
        @Override
        public MineTeacher createFromParcel(Parcel in) {
            return new MineTeacher(in);
        }

        @Override
        public MineTeacher[] newArray(int size) {
            return new MineTeacher[size];
        }
    };

    public String getClass_name() {
        return class_name;
    }

    public int getClass_teach_id() {
        return class_teach_id;
    }

    public int getClass_time_id() {
        return class_time_id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getOrder_class_id() {
        return order_class_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public int getTeach_id() {
        return teach_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_teach_id(int class_teach_id) {
        this.class_teach_id = class_teach_id;
    }

    public void setClass_time_id(int class_time_id) {
        this.class_time_id = class_time_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_class_id(int order_class_id) {
        this.order_class_id = order_class_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setTeach_id(int teach_id) {
        this.teach_id = teach_id;
    }

    /**
     * Writes in the same interleaved order the constructor reads; flags is ignored. A field added
     * here must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(order_id);
        dest.writeInt(order_class_id);
        dest.writeString(pay_money);
        dest.writeString(class_name);
        dest.writeInt(class_time_id);
        dest.writeInt(teach_id);
        dest.writeString(name);
        dest.writeInt(class_teach_id);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
