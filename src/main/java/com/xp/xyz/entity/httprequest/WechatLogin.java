/*
 * Holds the WeChat identity used to log in (unionid, nickname, avatar and an optional openid) and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the four strings in the same order: unionid, nickname, head_img, openid.
 * CREATOR rebuilds instances through that constructor.
 */
package com.xp.xyz.entity.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class WechatLogin extends BaseEntity implements Parcelable {
    private String head_img;
    private String nickname;
    private String openid;
    private String unionid;

    /**
     * openid is left null in this form. It is still written to and read from the parcel, as a null
     * string.
     */
    public WechatLogin(String unionid, String nickname, String head_img) {
        this.unionid = unionid;
        this.nickname = nickname;
        this.head_img = head_img;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public WechatLogin(String unionid, String nickname, String head_img, String openid) {
        this.unionid = unionid;
        this.nickname = nickname;
        this.head_img = head_img;
        this.openid = openid;
    }

    /**
     * Reads must match writeToParcel in both order and type. Adding a field means adding it at the
     * same place in both methods; otherwise the later fields pick up each other's values.
     */
    protected WechatLogin(Parcel in) {
        unionid = in.readString();
        nickname = in.readString();
        head_img = in.readString();
        openid = in.readString();
    }

    public static final Creator<WechatLogin> CREATOR = new Creator<WechatLogin>() {
        @Override
        public WechatLogin createFromParcel(Parcel in) {
            return new WechatLogin(in);
        }

        @Override
        public WechatLogin[] newArray(int size) {
            return new WechatLogin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeString(head_img);
        dest.writeString(openid);
    }
}
