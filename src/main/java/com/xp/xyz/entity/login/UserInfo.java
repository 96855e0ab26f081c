/*
 * Carries a user's profile (id, nickname, sex, location, avatar path, phone, address,
 * introduction, birthday) along with the token and refreshToken strings and int or boolean flags.
 * It can be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must walk all eighteen fields in one shared order and with matching types. Apart
 * from getHeadImg, which converts its field with String.valueOf, every accessor returns or stores
 * a field unchanged.
 */
package com.xp.xyz.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * description:用户信息
 */
public class UserInfo extends BaseEntity implements Parcelable {
    /**
     * uid : 1369
     * sex : 1
     * province : sh
     * city : chenggong
     * country : china
     * head_img : 20180602/972ddf199edf928269f3317b31adc2e6.jpg
     * token: {
     * "sid": "token_sid",
     * "expires_in": 1527652597,
     * "refresh_token": "xxxxx"
     * }
     * "address": null,
     * "introduction": "sdsdasdsaasd",
     * "birthday": 0
     */


    private long uid;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headImg;
    private String shareKey;
    private int autoplay;//autoplay是否开启自动播放1是0否
    private int hasMobile;//has_mobile1是0否
    private String token;
    private String phone;
//phone手机号码
    private String address;
//address地址 user身份登陆是没有
    private String refreshToken;//refresh_token
    private String introduction;//introduction简介user身份登陆是没有
    private long birthday;//birthday生日user身份登陆是没有

    private int userType;
    private boolean isInitPass;


    /**
     * Parameters follow the field declaration order, which is also the Parcel order. Each value is
     * stored as given, with no checks.
     */
    public UserInfo(long uid, String nickname, int sex, String province, String city,
                    String country, String headImg, String shareKey, int autoplay, int hasMobile,
                    String token, String phone, String address,
                    String refreshToken, String introduction, long birthday, int userType, boolean isInitPass) {

        this.uid = uid;
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImg = headImg;
        this.shareKey = shareKey;
        this.autoplay = autoplay;
        this.hasMobile = hasMobile;
        this.token = token;
        this.phone = phone;
        this.address = address;
        this.refreshToken = refreshToken;
        this.introduction = introduction;
        this.birthday = birthday;
        this.userType = userType;
        this.isInitPass = isInitPass;
    }

    public UserInfo() {
    }

    /**
     * Reads uid as a long, nickname as a string, sex as an int, five strings, two ints, five
     * strings, birthday as a long, userType as an int and a byte. This exactly matches
     * writeToParcel. A mismatch in position or type would misread every field after it.
     */
    protected UserInfo(Parcel in) {
        uid = in.readLong();
        nickname = in.readString();
        sex = in.readInt();
        province = in.readString();
        city = in.readString();
        country = in.readString();
        headImg = in.readString();
        shareKey = in.readString();
        autoplay = in.readInt();
        hasMobile = in.readInt();
        token = in.readString();
        phone = in.readString();
        address = in.readString();
        refreshToken = in.readString();
        introduction = in.readString();
        birthday = in.readLong();
        userType = in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isInitPass = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild UserInfo objects, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getHasMobile() {
        return hasMobile;
    }

    /**
     * String.valueOf turns a null headImg into the text "null", so this getter never returns null.
     * When no path is set, it returns those four characters instead.
     */
    public String getHeadImg() {
        return String.valueOf(headImg);
    }

    public String getIntroduction() {
        return introduction;
    }


    /**
     * Reads the same field as isInitPass(), so both getters always agree.
     */
    public boolean getIsInitPass() {
        return isInitPass;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }


    public String getRefreshToken() {
        return refreshToken;
    }


    public int getSex() {
        return sex;
    }

    public String getShareKey() {
        return shareKey;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }


    public int getUserType() {
        return userType;
    }

    /**
     * Returns the isInitPass field, just like getIsInitPass().
     */
    public boolean isInitPass() {
        return isInitPass;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHasMobile(int hasMobile) {
        this.hasMobile = hasMobile;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * setInitPass and setIsInitPass both write isInitPass and behave identically.
     */
    public void setInitPass(boolean isInitPass) {
        this.isInitPass = isInitPass;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsInitPass(boolean isInitPass) {
        this.isInitPass = isInitPass;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uid);
        parcel.writeString(nickname);
        parcel.writeInt(sex);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(country);
        parcel.writeString(headImg);
        parcel.writeString(shareKey);
        parcel.writeInt(autoplay);
        parcel.writeInt(hasMobile);
        parcel.writeString(token);
        parcel.writeString(phone);
        parcel.writeString(address);
        parcel.writeString(refreshToken);
        parcel.writeString(introduction);
        parcel.writeLong(birthday);
        parcel.writeInt(userType);
        // Encodes true as byte 1 and false as byte 0, which the Parcel constructor turns back with
        // != 0.
        parcel.writeByte((byte) (isInitPass ? 1 : 0));
    }
}
