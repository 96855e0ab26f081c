/*
 * Groups an int title with a list of MineMenu entries; the constructor stores the given list
 * reference directly, so later changes to that list show through getMenus.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class MineFunction extends BaseEntity {

    private int title;
    private List<MineMenu> menus;

    public MineFunction(int title, List<MineMenu> menus) {
        this.title = title;
        this.menus = menus;
    }

    public List<MineMenu> getMenus() {
        return menus;
    }

    public int getTitle() {
        return title;
    }

    public void setMenus(List<MineMenu> menus) {
        this.menus = menus;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
