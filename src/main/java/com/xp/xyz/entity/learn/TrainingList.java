package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of training courses; count is the server's total, list is null when the payload has none.
 */
public class TrainingList extends BaseEntity {
    private int count;
    private List<TrainingData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TrainingData> getList() {
        return list;
    }

    public void setList(List<TrainingData> list) {
        this.list = list;
    }
}
