/*
 * Holds one wallet record exactly as the server sends it. Money, remark and type all stay strings,
 * so any formatting or sign of the amount is left to the code that shows it.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * A wallet record: money and type are the texts the server sends.
 */
public class WalletHistory extends BaseEntity {
    private String money;
    private String remark;
    private String type;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
