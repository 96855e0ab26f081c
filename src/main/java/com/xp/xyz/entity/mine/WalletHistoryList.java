/*
 * Wraps a list of WalletHistory entries with an int count and a money value kept as a String, so
 * no numeric parsing or rounding happens here.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class WalletHistoryList extends BaseEntity {

    private int count;
    private String money;
    /**
     * Nothing defaults this to an empty list, so it stays null until it is set or mapped.
     */
    private List<WalletHistory> list;

    public int getCount() {
        return count;
    }

    public List<WalletHistory> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<WalletHistory> list) {
        this.list = list;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
