package com.xp.xyz.entity.search;

import com.xp.lib.entity.BaseEntity;

/**
 * A course or album found by a search; chapter is the chapter count as text, money the price.
 */
public class SearchData extends BaseEntity {
    private long id;
    private String name;
    private String description;
    private String image;
    private String money;
    private String chapter;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getChapter() {
        return chapter;
    }
}
