/*
 * Wraps one int network state for a refresh event, which can be printed as JSON through
 * BaseEntity.
 */
package com.xp.lib.entity;

public class RefreshEntity extends BaseEntity{
    private int netWorkState;

    public RefreshEntity(int netWorkState) {
        this.netWorkState = netWorkState;
    }

    public int getNetWorkState() {
        return netWorkState;
    }

    public void setNetWorkState(int netWorkState) {
        this.netWorkState = netWorkState;
    }
}
