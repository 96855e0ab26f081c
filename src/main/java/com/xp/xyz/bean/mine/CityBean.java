package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * A city with the names of its areas.
 */
public class CityBean extends BaseBean {
    private String name;
    private List<String> area;

    public String getName() {
        return name;
    }

    public List<String> getArea() {
        return area;
    }
}
