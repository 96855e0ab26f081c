/*
 * Describes one entry with ids, a creation time, image and name strings, a money amount kept as a
 * String, and a selection flag, and makes it Parcelable. The only constructor reads from a Parcel,
 * so instances built here come from CREATOR and are then changed through setters. The read order
 * in that constructor mirrors writeToParcel field by field.
 */
package com.xp.xyz.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class ShoppingCarList extends BaseEntity implements Parcelable {
    private int id;
    private int class_id;
    private int oauth_id;
    private int create_time;
    private String image;
    /**
     * Kept as text, so no numeric parsing or rounding happens in this class.
     */
    private String money;
    private String name;
    /**
     * Stays as restored from the Parcel until setSelect changes it.
     */
    private boolean isSelect;

    protected ShoppingCarList(Parcel in) {
        id = in.readInt();
        class_id = in.readInt();
        oauth_id = in.readInt();
        create_time = in.readInt();
        image = in.readString();
        money = in.readString();
        name = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<ShoppingCarList> CREATOR = new Creator<ShoppingCarList>() {
        @Override
        public ShoppingCarList createFromParcel(Parcel in) {
            return new ShoppingCarList(in);
        }

        @Override
        public ShoppingCarList[] newArray(int size) {
            return new ShoppingCarList[size];
        }
    };

    public int getClass_id() {
        return class_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, class_id, oauth_id, create_time, image, money, name, then the flag.
        // Changing it without changing the Parcel constructor would shift every later field onto
        // the wrong value.
        dest.writeInt(id);
        dest.writeInt(class_id);
        dest.writeInt(oauth_id);
        dest.writeInt(create_time);
        dest.writeString(image);
        dest.writeString(money);
        dest.writeString(name);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
