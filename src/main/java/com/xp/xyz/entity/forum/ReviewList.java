package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of comments; count is the server's total, list is null when the payload has none.
 */
public class ReviewList extends BaseEntity {
    private int count;
    private List<ReviewData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReviewData> getList() {
        return list;
    }

    public void setList(List<ReviewData> list) {
        this.list = list;
    }
}
