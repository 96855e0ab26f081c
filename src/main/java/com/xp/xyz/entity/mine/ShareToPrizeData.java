/*
 * Holds a response payload for Gson: withdrawal amounts and a commission as ints, a nested class
 * entry, and a list of money log entries. Field names serve as the JSON keys. The exception is
 * classX, which is bound to the key "class" because class cannot be a Java identifier. Fields left
 * out of the JSON keep their defaults, so ints are 0 and objects are null.
 */
package com.xp.xyz.entity.mine;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class ShareToPrizeData extends BaseEntity {

    private int hasWithdrawalMoney;

    public int getHasWithdrawalMoney() {
        return hasWithdrawalMoney;
    }

    public void setHasWithdrawalMoney(int hasWithdrawalMoney) {
        this.hasWithdrawalMoney = hasWithdrawalMoney;
    }

    /**
     * WithdrawalMoney starts with a capital letter. Under Gson's default naming the JSON key must
     * match that case exactly, and it is a separate key from hasWithdrawalMoney.
     */
    private int WithdrawalMoney;

    public int getWithdrawalMoney() {
        return WithdrawalMoney;
    }

    public void setWithdrawalMoney(int withdrawalMoney) {
        WithdrawalMoney = withdrawalMoney;
    }

    private int highCommission;

    public int getHighCommission() {
        return highCommission;
    }

    public void setHighCommission(int highCommission) {
        this.highCommission = highCommission;
    }

    @SerializedName("class")
    private ClassBean classX;

    public ClassBean getClassX() {
        return classX;
    }

    public void setClassX(ClassBean classX) {
        this.classX = classX;
    }

    /**
     * Nothing initialises this list, so it is null when the key is absent. Callers must check
     * before iterating.
     */
    private List<MoneylogBean> moneylog;

    public List<MoneylogBean> getMoneylog() {
        return moneylog;
    }

    public void setMoneylog(List<MoneylogBean> moneylog) {
        this.moneylog = moneylog;
    }

    public static class ClassBean {
        private String class_id;
        private String class_name;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }

    /**
     * One log entry: an int money amount plus a name and a creation time, both kept as strings.
     */
    public static class MoneylogBean {

        private int money;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        private String oauth_name;
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOauth_name() {
            return oauth_name;
        }

        public void setOauth_name(String oauth_name) {
            this.oauth_name = oauth_name;
        }
    }
}
