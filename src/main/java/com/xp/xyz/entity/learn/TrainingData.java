/*
 * Bean filled from a training list page, with getters and setters for each field.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * A training course (album) in the training list; money is the price text the server sends.
 */
public class TrainingData extends BaseEntity {
    /**
     * A long id, so ids above the int range are kept whole.
     */
    private long id;
    private String name;
    private String image;
    private String description;
    /**
     * The price stays text exactly as sent. It is never parsed here, so it cannot be used for sums
     * without converting it first.
     */
    private String money;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
