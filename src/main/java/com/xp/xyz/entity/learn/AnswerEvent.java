/*
 * Carries whether the answer at a given question position was right, as a small event object
 * holding a position and a true/false flag.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

public class AnswerEvent extends BaseEntity {
    //对错
    private boolean isTrue;
    //题目位置
    private int position;

    public AnswerEvent(int position, boolean isTrue) {
        this.position = position;
        this.isTrue = isTrue;
    }

    public int getPosition() {
        return position;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }
}
