/*
 * Data holder for a leaderboard: a count, a record value and a list of PairedRankingBean rows,
 * with plain getters and setters and no checks.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * Tips：线下计时晋级榜单信息
 */
public class PairedLeaderboard extends BaseEntity {
    private int count;
    private int record;
    /**
     * The list is stored and returned by reference, and nothing here sorts it or ties count to its
     * size.
     */
    private List<PairedRankingBean> ranking;

    public int getCount() {
        return count;
    }

    public List<PairedRankingBean> getRanking() {
        return ranking;
    }

    public int getRecord() {
        return record;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRanking(List<PairedRankingBean> ranking) {
        this.ranking = ranking;
    }

    public void setRecord(int record) {
        this.record = record;
    }
}
