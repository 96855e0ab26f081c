/*
 * Describes one achievement cell in the personal center: an icon value and a name value, both held
 * as int, plus a level.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * description:个人中心成就数据
 */

public class AchievementGrid extends BaseEntity {
    private int achievementIcon;//图片
    private int achievementName;//名称
    private int level;//等级

    /**
     * Every new cell starts at level 0, and only setLevel changes it afterwards.
     */
    public AchievementGrid(int achievementIcon, int achievementName) {
        this.achievementIcon = achievementIcon;
        this.achievementName = achievementName;
        this.level = 0;
    }

    public int getAchievementIcon() {
        return achievementIcon;
    }

    public int getAchievementName() {
        return achievementName;
    }

    public int getLevel() {
        return level;
    }

    public void setAchievementIcon(int achievementIcon) {
        this.achievementIcon = achievementIcon;
    }

    public void setAchievementName(int achievementName) {
        this.achievementName = achievementName;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
