/*
 * Holds the current user's profile and login tokens in one shared instance, created on first use.
 * save copies each field from another UserData into that instance. clear resets every field and
 * deletes the stored token. isLogin asks getToken whether a token is present. getToken prefers the
 * in-memory token and otherwise reads the one kept by DataBaseUtil, so a fresh instance with no
 * fields set can still count as logged in from the stored token alone.
 */
package com.xp.xyz.bean.login;

import android.text.TextUtils;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.database.DataBaseUtil;

public class UserData extends BaseBean {

    /**
     * Created on the first getInstance call and never replaced afterwards, so every caller gets
     * the same object.
     */
    private static UserData instance;

    private String address;//	字符串	地址
    private int autoplay;//	int	是否自动播放
    private String city;//	字符串	城市
    private String country;//	字符串	国家
    private int hasMobile;//	int	是否有手机号
    private String headImg;//	字符串	头像
    private String nickname;//	字符串	昵称
    private String phone;//	字符串	电话
    private String province;//	字符串	省份
    private String shareKey;//	字符串	分享码
    private int sex;//	int	性别
    private int uid;//	int	用户uid
    private String token;//	string	登录token
    private String refreshToken;//	string	刷新token
    private int type;//	int	账户类型

    /**
     * Private, so outside code reaches the shared object through getInstance. clear and save write
     * to that shared object rather than to this, so calling them on any UserData changes the
     * shared one.
     */
    private UserData() {

    }

    public static UserData getInstance() {
        if (instance == null) {
            instance = new UserData();
        }
        return instance;
    }

    /**
     * Resets every field on the shared instance and removes the app's stored token, which getToken
     * falls back on. A field added to this class must also be reset here and copied in save.
     */
    public void clear() {
        // Removes the stored token first. Otherwise getToken would still fall back to it after the
        // fields are reset, and isLogin would stay true.
        DataBaseUtil.deleteUserToken();
        UserData instance = UserData.getInstance();
        instance.setUid(0);
        instance.setNickname(null);
        instance.setSex(0);
        instance.setProvince(null);
        instance.setCity(null);
        instance.setCountry(null);
        instance.setHeadImg(null);
        instance.setShareKey(null);
        instance.setAutoplay(0);
        instance.setHasMobile(0);
        instance.setToken(null);
        instance.setPhone(null);
        instance.setAddress(null);
        instance.setRefreshToken(null);
        // type resets to 1, not 0 like the other int fields.
        instance.setType(1);
    }

    public String getAddress() {
        return address;
    }

    public int getAutoplay() {
        return autoplay;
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

    public String getHeadImg() {
        return headImg;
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

    /** The older screens' user is the app's logged-in user: without a token of its own it has the app's. */
    public String getToken() {
        // With token null and a stored token present, this returns the stored one. With token set,
        // it returns token even if the stored one differs. An empty token is returned as is,
        // without the fallback, so isLogin is then false.
        return token != null ? token : DataBaseUtil.loadUserToken();
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public boolean isLogin() {
        // TextUtils.isEmpty treats null and empty alike, so either result counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Copies each field of the argument into the shared instance, one by one; a null argument
     * throws NullPointerException at the first getter call. Passing the shared instance itself
     * copies each field onto itself and changes nothing.
     */
    public void save(UserData userData) {
        UserData instance = UserData.getInstance();
        instance.setUid(userData.getUid());
        instance.setNickname(userData.getNickname());
        instance.setSex(userData.getSex());
        instance.setProvince(userData.getProvince());
        instance.setCity(userData.getCity());
        instance.setCountry(userData.getCountry());
        instance.setHeadImg(userData.getHeadImg());
        instance.setShareKey(userData.getShareKey());
        instance.setAutoplay(userData.getAutoplay());
        instance.setHasMobile(userData.getHasMobile());
        // Reads the field directly instead of getToken, so a null token is copied as null and does
        // not pull in the stored token. getToken on the shared instance still falls back to the
        // stored one afterwards.
        instance.setToken(userData.token);
        instance.setPhone(userData.getPhone());
        instance.setAddress(userData.getAddress());
        instance.setRefreshToken(userData.getRefreshToken());
        instance.setType(userData.getType());
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
