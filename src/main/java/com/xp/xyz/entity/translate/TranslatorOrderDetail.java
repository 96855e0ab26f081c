/*
 * Gson-mapped holder for the details of one translator order: source and target category ids,
 * source and translated text, several time values, status codes, evaluation, praise and price.
 * There are no annotations, so each field name is its JSON key exactly as written, in snake_case
 * and camelCase alike. The class only stores values through getters and setters.
 */
package com.xp.xyz.entity.translate;

import com.xp.lib.entity.BaseEntity;

/**
 * ================================================
 * 译者订单详情
 * ================================================
 */
public class TranslatorOrderDetail extends BaseEntity {

    /**
     * The category ids are Strings, while id and oauth_id are ints. Gson reads each one with the
     * type declared here, so changing a type changes which JSON values parse.
     */
    private String form_cate_id;
    private int oauth_id;
    private int add_order_oauth_id;
    /**
     * The time values are ints and are stored as received, with no conversion. A JSON number
     * outside int range makes Gson parsing fail rather than wrap around.
     */
    private int desc_order_time;
    private int add_order_time;
    private int create_time;
    private String content;
    private String to_cate_id;
    private String to_content;
    private String evaluation;
    private int status;
    /**
     * addOrderStatus is camelCase among snake_case siblings, so its JSON key must be
     * "addOrderStatus".
     */
    private int addOrderStatus;
    private int praise;
    /**
     * price is kept as text exactly as sent, so callers must parse it before doing any arithmetic.
     */
    private String price;
    private int id;

    public String getForm_cate_id () {
        return form_cate_id;
    }

    public int getOauth_id () {
        return oauth_id;
    }

    public int getAdd_order_oauth_id () {
        return add_order_oauth_id;
    }

    public int getDesc_order_time () {
        return desc_order_time;
    }

    public int getAdd_order_time () {
        return add_order_time;
    }

    public int getCreate_time () {
        return create_time;
    }

    public String getContent () {
        return content;
    }

    public String getTo_cate_id () {
        return to_cate_id;
    }

    public String getTo_content () {
        return to_content;
    }

    public String getEvaluation () {
        return evaluation;
    }

    public int getStatus () {
        return status;
    }

    public int getAddOrderStatus () {
        return addOrderStatus;
    }

    public int getPraise () {
        return praise;
    }

    public String getPrice () {
        return price;
    }

    public int getId () {
        return id;
    }

    /**
     * The setters let the object be filled locally with the same fields Gson fills, and they do no
     * validation.
     */
    public void setForm_cate_id ( String form_cate_id ) {
        this.form_cate_id = form_cate_id;
    }

    public void setOauth_id ( int oauth_id ) {
        this.oauth_id = oauth_id;
    }

    public void setAdd_order_oauth_id ( int add_order_oauth_id ) {
        this.add_order_oauth_id = add_order_oauth_id;
    }

    public void setDesc_order_time ( int desc_order_time ) {
        this.desc_order_time = desc_order_time;
    }

    public void setAdd_order_time ( int add_order_time ) {
        this.add_order_time = add_order_time;
    }

    public void setCreate_time ( int create_time ) {
        this.create_time = create_time;
    }

    public void setContent ( String content ) {
        this.content = content;
    }

    public void setTo_cate_id ( String to_cate_id ) {
        this.to_cate_id = to_cate_id;
    }

    public void setTo_content ( String to_content ) {
        this.to_content = to_content;
    }

    public void setEvaluation ( String evaluation ) {
        this.evaluation = evaluation;
    }

    public void setStatus ( int status ) {
        this.status = status;
    }

    public void setAddOrderStatus ( int addOrderStatus ) {
        this.addOrderStatus = addOrderStatus;
    }

    public void setPraise ( int praise ) {
        this.praise = praise;
    }

    public void setPrice ( String price ) {
        this.price = price;
    }

    public void setId ( int id ) {
        this.id = id;
    }
}
