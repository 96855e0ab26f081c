package com.xp.xyz.entity.home;

import com.xp.lib.entity.BaseEntity;

/**
 * A news headline on the home page; its id opens the news detail.
 */
public class NewsData extends BaseEntity {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
