/*
 * Records a daily clock-in under the cache key "CLOCK_IN" as a date string plus a running count.
 */
package com.xp.xyz.entity.common;

import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.database.DataBaseUtil;

public class ClockIn extends BaseEntity {
    private boolean isClock;
    private String data;
    private int count;

    public ClockIn(boolean isClock, String data, int count) {
        this.isClock = isClock;
        this.data = data;
        this.count = count;
    }

    /**
     * Loads the stored record and prepares a count one above it, or 1 when no record exists. It
     * writes a new record, always with isClock true, only when none exists or the stored date
     * differs from today. Example: a stored count of 3 dated yesterday becomes 4 dated today, and
     * a second call on the same day writes nothing, so the count stays 4.
     */
    public static void clockIn() {
        String today = DateFormatUtil.getYearMonthDay(System.currentTimeMillis());
        //如果以前数据中保存过，就取最新数据
        //否则是新的一天，就存入
        ClockIn cacheClockIn = DataBaseUtil.loadCacheParams("CLOCK_IN", ClockIn.class);
        int newCount = 1;
        if (cacheClockIn != null) {
            newCount = cacheClockIn.getCount() + 1;
        }
        if (cacheClockIn == null || !today.equals(cacheClockIn.getData())) {
            DataBaseUtil.cacheCacheParams("CLOCK_IN",
                    new ClockIn(true, today, newCount).toString());
        }
    }

    public int getCount() {
        return count;
    }

    public String getData() {
        return data;
    }

    public boolean isClock() {
        return isClock;
    }

    public void setClock(boolean clock) {
        isClock = clock;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(String data) {
        this.data = data;
    }
}
