/*
 * Holds thirteen values that are read and written through getters and setters with no logic. Ints
 * that are never set stay 0, and strings that are never set stay null.
 */
package com.xp.xyz.entity.assessment;

import com.xp.lib.entity.BaseEntity;

public class ResultCourse extends BaseEntity{
    private int lang_id;
    private int create_time;
    /**
     * money is kept as a String, not a number, so any arithmetic on it needs an explicit parse,
     * and that parse can fail on non-numeric text.
     */
    private String money;
    private int num;
    private String name;
    private int update_time;
    private String video_img;
    private String description;
    private int type;
    /**
     * status is an int here, while LanguageType keeps its status as a String, so the two values
     * are not interchangeable.
     */
    private int status;
    private int id;
    /**
     * hasBuy is an int rather than a boolean, and its values are not constrained here, so callers
     * decide what each number means.
     */
    private int hasBuy;
    private String content;

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public int getId() {
        return id;
    }

    public int getLang_id() {
        return lang_id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang_id(int lang_id) {
        this.lang_id = lang_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }
}
