package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * How many topics of a wrong book have one answer state: type 1 wrong, 3 right.
 */
public class WrongBookDetailCount extends BaseEntity {
    private int type;
    private int num;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
