/*
 * Gson fills the fields from the server's lower-case keys through SerializedName. The getters only
 * read, so an instance stays as parsed.
 */
package com.xp.xyz.entity.course;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

/**
 * The signed WeChat prepay order the server returns; its fields go into a PayReq unchanged.
 */
public class WechatPayData extends BaseEntity {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The JSON key is "package", a Java keyword, so the field carries another name and is mapped
     * by the annotation.
     */
    @SerializedName("package")
    private String packageX;
    @SerializedName("noncestr")
    private String nonceStr;
    /**
     * The timestamp is kept as the text the server sent; it is not parsed into a number.
     */
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * No annotation is needed here because the JSON key already matches the field name.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
