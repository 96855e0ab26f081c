package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * Comments of a course; count is the server's total, list is null when the payload has none.
 */
public class CommendList extends BaseEntity {
    private int count;
    private List<CommendData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommendData> getList() {
        return list;
    }

    public void setList(List<CommendData> list) {
        this.list = list;
    }
}
