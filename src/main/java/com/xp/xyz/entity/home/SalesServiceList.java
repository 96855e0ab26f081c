package com.xp.xyz.entity.home;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of sales-service contacts; count is the total the server reports, not list.size().
 */
public class SalesServiceList extends BaseEntity {
    private int count;
    private List<SalesServiceWechat> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SalesServiceWechat> getList() {
        return list;
    }

    public void setList(List<SalesServiceWechat> list) {
        this.list = list;
    }
}
