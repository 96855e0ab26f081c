/*
 * Contact record for a sales contact, holding a QR code and an account string, plus class and
 * collection ids kept as text. It can be built empty, fully through the ten-argument constructor,
 * or with only qrcode and wx. It is Parcelable, using the paired writeToParcel and Parcel
 * constructor, so it can cross component boundaries.
 */
package com.xp.xyz.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * 销售微信基本信息
 */
public class SalesServiceWechat extends BaseEntity implements Parcelable {

    //序列化
    private long id;
    private String name;
    private String nickname;
    private int sex;
    private String address;
    private String headImg;
    private String qrcode;//微信二维码
    private String wx;
    private String classId;
    private String collId;

    /**
     * Leaves every field at its default: id and sex are 0 and the strings are null. Setters fill
     * them in afterwards.
     */
    public SalesServiceWechat() {
    }

    /**
     * Takes the values in declaration order and stores each one unchanged.
     */
    public SalesServiceWechat(long id, String name, String nickname, int sex, String address, String headImg, String qrcode, String wx, String classId, String collId) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.sex = sex;
        this.address = address;
        this.headImg = headImg;
        this.qrcode = qrcode;
        this.wx = wx;
        this.classId = classId;
        this.collId = collId;
    }

    /**
     * Sets only qrcode and wx; id and sex stay 0 and the other strings stay null. A Parcel copy of
     * such an instance carries those same defaults.
     */
    public SalesServiceWechat(String qrcode, String wx) {
        this.qrcode = qrcode;
        this.wx = wx;
    }

    /**
     * Reads id, name, nickname, sex, address, headImg, qrcode, wx, classId, collId in
     * writeToParcel's order. id is a long, so it must use readLong to match writeLong; a type
     * mismatch shifts every later value.
     */
    protected SalesServiceWechat(Parcel in) {
        id = in.readLong();
        name = in.readString();
        nickname = in.readString();
        sex = in.readInt();
        address = in.readString();
        headImg = in.readString();
        qrcode = in.readString();
        wx = in.readString();
        classId = in.readString();
        collId = in.readString();
    }

    public static final Creator<SalesServiceWechat> CREATOR = new Creator<SalesServiceWechat>() {
        @Override
        public SalesServiceWechat createFromParcel(Parcel in) {
            return new SalesServiceWechat(in);
        }

        @Override
        public SalesServiceWechat[] newArray(int size) {
            return new SalesServiceWechat[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getClassId() {
        return classId;
    }

    public String getCollId() {
        return collId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getSex() {
        return sex;
    }

    public String getWx() {
        return wx;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeInt(sex);
        dest.writeString(address);
        dest.writeString(headImg);
        dest.writeString(qrcode);
        dest.writeString(wx);
        dest.writeString(classId);
        dest.writeString(collId);
    }
}
