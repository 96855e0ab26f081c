package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

/**
 * A teacher the buyer can choose.
 */
public class InstructorBean extends BaseBean {
    private String name;

    public String getName() {
        return name;
    }
}
