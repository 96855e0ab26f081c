/*
 * One row of a translator order list, mapped by Gson from keys equal to the field names. It shares
 * many fields with TranslatorOrderDetail, adds an order number and two payment codes, and stores
 * create_time as a String rather than an int. It contains only accessors.
 */
package com.xp.xyz.entity.translate;

import com.xp.lib.entity.BaseEntity;

public class TranslatorOrdersList extends BaseEntity {

    private int id;
    /**
     * creareTime and create_time are separate fields bound to separate keys. Setting one never
     * updates the other, and either can be null when its key is missing.
     */
    private String creareTime;
    private String price;
    private String content;
    private int status;
    /**
     * A String here, unlike the int in TranslatorOrderDetail, so a numeric JSON value is kept as
     * its text.
     */
    private String create_time;

    private int oauth_id;
    private String evaluation;
    private int praise;
    private String form_cate_id;
    private String to_cate_id;
    private String to_content;
    /**
     * The order number is held as a String, so leading zeros or letters survive as sent.
     */
    private String order_sn;
    /**
     * pay_type and pay_status are stored codes whose meanings are not defined in this class. Both
     * default to 0 when their keys are missing.
     */
    private int pay_type;
    private int pay_status;

    /**
     * The setters for the first five fields come before the getters. Their placement has no
     * effect, and none of them validates input.
     */
    public void setId ( int id ) {
        this.id = id;
    }

    public void setCreareTime ( String creareTime ) {
        this.creareTime = creareTime;
    }

    public void setPrice ( String price ) {
        this.price = price;
    }

    public void setContent ( String content ) {
        this.content = content;
    }

    public void setStatus ( int status ) {
        this.status = status;
    }

    public int getId () {
        return id;
    }

    public String getCreareTime () {
        return creareTime;
    }

    public String getPrice () {
        return price;
    }

    public String getContent () {
        return content;
    }

    public int getStatus () {
        return status;
    }

    public int getOauth_id () {
        return oauth_id;
    }

    public String getEvaluation () {
        return evaluation;
    }

    public int getPraise () {
        return praise;
    }

    public String getCreate_time () {
        return create_time;
    }

    public String getForm_cate_id () {
        return form_cate_id;
    }

    public String getTo_cate_id () {
        return to_cate_id;
    }

    public String getTo_content () {
        return to_content;
    }

    public String getOrder_sn () {
        return order_sn;
    }

    public int getPay_type () {
        return pay_type;
    }

    public int getPay_status () {
        return pay_status;
    }

    /**
     * The remaining setters cover the fields that are read only through getters above.
     */
    public void setOauth_id ( int oauth_id ) {
        this.oauth_id = oauth_id;
    }

    public void setEvaluation ( String evaluation ) {
        this.evaluation = evaluation;
    }

    public void setPraise ( int praise ) {
        this.praise = praise;
    }

    public void setCreate_time ( String create_time ) {
        this.create_time = create_time;
    }

    public void setForm_cate_id ( String form_cate_id ) {
        this.form_cate_id = form_cate_id;
    }

    public void setTo_cate_id ( String to_cate_id ) {
        this.to_cate_id = to_cate_id;
    }

    public void setTo_content ( String to_content ) {
        this.to_content = to_content;
    }

    public void setOrder_sn ( String order_sn ) {
        this.order_sn = order_sn;
    }

    public void setPay_type ( int pay_type ) {
        this.pay_type = pay_type;
    }

    public void setPay_status ( int pay_status ) {
        this.pay_status = pay_status;
    }
}
