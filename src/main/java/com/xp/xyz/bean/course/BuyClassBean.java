/*
 * Holds one purchasable chapter entry: its id, its price as text, a purchase state code with a
 * display name, and a selection flag kept on the client side.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 * 章节购买
 */
public class BuyClassBean extends BaseBean {

    // 章节id,购买类型为章节时使用
    private int classId;
    // 购买课程价格
    private String money;
    // 购买状态
    private int type;
    // 购买状态名称
    private String typeName;
    /**
     * Not filled from purchase data. It defaults to false and is toggled with setSelect so that a
     * list can mark the chosen entry; its getter is isSelect.
     */
    private boolean isSelect;

    public int getClassId() {
        return classId;
    }

    public String getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
