/*
 * Holds one order record with its shipment: numeric ids and codes, an order number, title, image,
 * contact text, a status and a list of LogisticsHistory steps. Field names keep their snake_case
 * form, and each has a matching get/set pair named after it, such as getOrder_no. There is no
 * explicit constructor, so every field starts at 0 or null until its setter runs.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class LogisticsDetail extends BaseEntity {

    private int id;
    private int type;
    private int oauth_id;
    private int address_id;
    private String title;
    private String order_no;
    private int goods_id;
    /**
     * Whole number only; getIntegral returns 0 for a record whose setter never ran.
     */
    private int integral;
    /**
     * Held as a 32-bit int, so its value is bounded by Integer.MAX_VALUE (2147483647), and
     * setCreate_time accepts only values in that range.
     */
    private int create_time;
    private String image;
    private int status;
    private String courier;
    private String phone;
    private String name;
    /**
     * Stored and returned by reference, so a caller that changes the returned list changes this
     * record's list too; it is null until setLogistics runs.
     */
    private List<LogisticsHistory> logistics;

    public int getAddress_id() {
        return address_id;
    }

    public String getCourier() {
        return courier;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIntegral() {
        return integral;
    }

    public List<LogisticsHistory> getLogistics() {
        return logistics;
    }

    public String getName() {
        return name;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLogistics(List<LogisticsHistory> logistics) {
        this.logistics = logistics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
