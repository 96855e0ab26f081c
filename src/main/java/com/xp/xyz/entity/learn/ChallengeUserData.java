/*
 * Holds one user's challenge data: level, name, image, introduction and the number of right
 * answers. The constructor sets them all at once, and the setters change them one field at a time.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

public class ChallengeUserData extends BaseEntity {
    private int level;
    private String name;
    private String image;
    private String introduction;
    private int rightSum;

    /**
     * Arguments are taken by position. name, image and introduction are all Strings, so the
     * compiler does not catch them being passed in the wrong order.
     */
    public ChallengeUserData(int level, String name, String image, String introduction, int rightSum) {
        this.level = level;
        this.name = name;
        this.image = image;
        this.introduction = introduction;
        this.rightSum = rightSum;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getRightSum() {
        return rightSum;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRightSum(int rightSum) {
        this.rightSum = rightSum;
    }
}
