package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * The official accounts to follow; count is the server's total, list is null when the payload
 * has none.
 */
public class OfficialAccountList extends BaseEntity {
    private int count;
    private List<OfficialAccountData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OfficialAccountData> getList() {
        return list;
    }

    public void setList(List<OfficialAccountData> list) {
        this.list = list;
    }
}
