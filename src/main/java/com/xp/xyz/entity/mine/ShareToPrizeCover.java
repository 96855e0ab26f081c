package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.entity.common.ClickInResult;

/**
 * The share cover: the day count of study and the daily energy text (HTML) with its image.
 */
public class ShareToPrizeCover extends BaseEntity {
    private int day;
    private ClickInResult.EnergyBean energy;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public ClickInResult.EnergyBean getEnergy() {
        return energy;
    }

    public void setEnergy(ClickInResult.EnergyBean energy) {
        this.energy = energy;
    }
}
