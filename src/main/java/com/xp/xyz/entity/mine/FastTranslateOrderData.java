/*
 * Holds one order record of eleven String and five int fields, among them content, to_content,
 * price, status, evaluation and payType, and implements Parcelable so the object can be passed in
 * an Android Parcel, for example inside an Intent or Bundle. The only declared constructor is the
 * protected one that reads from a Parcel, and CREATOR hands it to the platform. That constructor
 * must read fields in exactly the order writeToParcel writes them. Every other method is a plain
 * getter or setter.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

//Parcelable序列化
public class FastTranslateOrderData extends BaseEntity implements Parcelable {

    private String order_sn;
    private String creareTime;
    /**
     * id, oauth_id, status, add_order_oauth_id and add_order_time are the int fields and go
     * through writeInt/readInt; the rest use writeString/readString, which carry null as well as
     * text.
     */
    private int id;
    private String form_cate_id;
    private String to_cate_id;
    private int oauth_id;
    private String content;
    private String price;
    private String to_content;
    private int status;
    private String create_time;
    private String evaluation;
    private String praise;
    private String payType;
    private int add_order_oauth_id;
    private int add_order_time;

    /**
     * Parcel values carry no names, only positions, so each read here must match the type and slot
     * of the same field in writeToParcel. Swapping two readString calls would put one field's text
     * into another, and a readInt in a string slot would misalign every later value.
     */
    protected FastTranslateOrderData(Parcel in) {
        order_sn = in.readString();
        creareTime = in.readString();
        id = in.readInt();
        form_cate_id = in.readString();
        to_cate_id = in.readString();
        oauth_id = in.readInt();
        content = in.readString();
        price = in.readString();
        to_content = in.readString();
        status = in.readInt();
        create_time = in.readString();
        evaluation = in.readString();
        praise = in.readString();
        payType = in.readString();
        add_order_oauth_id = in.readInt();
        add_order_time = in.readInt();
    }

    /**
     * Static field the Android runtime looks up by name to unparcel this class; createFromParcel
     * delegates to the protected constructor and newArray returns an array of null slots of the
     * requested size.
     */
    public static final Creator<FastTranslateOrderData> CREATOR = new Creator<FastTranslateOrderData>() {
        @Override
        public FastTranslateOrderData createFromParcel(Parcel in) {
            return new FastTranslateOrderData(in);
        }

        @Override
        public FastTranslateOrderData[] newArray(int size) {
            return new FastTranslateOrderData[size];
        }
    };

    public int getAdd_order_oauth_id() {
        return add_order_oauth_id;
    }

    public int getAdd_order_time() {
        return add_order_time;
    }

    public String getContent() {
        return content;
    }

    public String getCreareTime() {
        return creareTime;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getForm_cate_id() {
        return form_cate_id;
    }

    public int getId() {
        return id;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayType() {
        return payType;
    }

    public String getPraise() {
        return praise;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTo_cate_id() {
        return to_cate_id;
    }

    public String getTo_content() {
        return to_content;
    }

    public void setAdd_order_oauth_id(int add_order_oauth_id) {
        this.add_order_oauth_id = add_order_oauth_id;
    }

    public void setAdd_order_time(int add_order_time) {
        this.add_order_time = add_order_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreareTime(String creareTime) {
        this.creareTime = creareTime;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setForm_cate_id(String form_cate_id) {
        this.form_cate_id = form_cate_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_cate_id(String to_cate_id) {
        this.to_cate_id = to_cate_id;
    }

    public void setTo_content(String to_content) {
        this.to_content = to_content;
    }

    /**
     * Writes the sixteen fields in the same order the constructor reads them; flags is not
     * consulted. Adding a field means adding a write here and a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_sn);
        dest.writeString(creareTime);
        dest.writeInt(id);
        dest.writeString(form_cate_id);
        dest.writeString(to_cate_id);
        dest.writeInt(oauth_id);
        dest.writeString(content);
        dest.writeString(price);
        dest.writeString(to_content);
        dest.writeInt(status);
        dest.writeString(create_time);
        dest.writeString(evaluation);
        dest.writeString(praise);
        dest.writeString(payType);
        dest.writeInt(add_order_oauth_id);
        dest.writeInt(add_order_time);
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
