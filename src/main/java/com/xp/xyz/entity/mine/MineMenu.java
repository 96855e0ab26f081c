/*
 * Holds one menu entry as an int name, an int icon and an isMargin flag, with plain accessors.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

public class MineMenu extends BaseEntity {

    private int menuName;
    private int menuIcon;
    private boolean isMargin;

    /**
     * This two-argument form sets isMargin to false; the three-argument constructor further down
     * takes the flag explicitly.
     */
    public MineMenu(int menuName, int menuIcon) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.isMargin = false;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public int getMenuName() {
        return menuName;
    }

    public boolean isMargin() {
        return isMargin;
    }

    /**
     * Setter name drops the is prefix, matching the isMargin getter.
     */
    public void setMargin(boolean margin) {
        isMargin = margin;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(int menuName) {
        this.menuName = menuName;
    }

    public MineMenu(int menuName, int menuIcon, boolean isMargin) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.isMargin = isMargin;
    }
}
