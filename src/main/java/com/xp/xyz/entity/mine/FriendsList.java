package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of friends; count is the server's total, list is null when the payload has none.
 */
public class FriendsList extends BaseEntity {
    private int count;
    private List<Friends> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Friends> getList() {
        return list;
    }

    public void setList(List<Friends> list) {
        this.list = list;
    }
}
