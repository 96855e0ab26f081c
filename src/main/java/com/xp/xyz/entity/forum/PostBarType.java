package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

/**
 * A forum category. type is set by the screen that loads it: 1 for post bar, 2 for news.
 */
public class PostBarType extends BaseEntity {
    private long id;
    private String name;
    private int type;

    public PostBarType(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public PostBarType() {
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
