/*
 * Immutable row: the constructor sets every field once and the getters only read them.
 */
package com.xp.xyz.entity.mine;

/**
 * An achievement row: icon and name are resources, progress counts up to total at the level.
 */
public class AchievementList {
    /**
     * achievementIcon and achievementName hold resource ids, not an image or a text.
     */
    private final int achievementIcon;
    private final int achievementName;
    private final int level;
    private final int progress;
    /**
     * Nothing checks that progress stays within total or that total is above zero. For example,
     * progress 3 with total 10 means three of ten at that level.
     */
    private final int total;

    public AchievementList(int achievementIcon, int achievementName, int level, int progress, int total) {
        this.achievementIcon = achievementIcon;
        this.achievementName = achievementName;
        this.level = level;
        this.progress = progress;
        this.total = total;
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

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
