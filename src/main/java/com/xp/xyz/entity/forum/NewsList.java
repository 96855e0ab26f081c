package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

import java.util.ArrayList;

/**
 * One page of news; count is the server's total, list is null when the payload has none.
 */
public class NewsList extends BaseEntity {
    private int count;
    private ArrayList<NewsListItem> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<NewsListItem> getList() {
        return list;
    }

    public void setList(ArrayList<NewsListItem> list) {
        this.list = list;
    }
}
