/*
 * One course inside a chapter selection: its name, a type code and an optional list of sub-types.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * 背诵课程
 */
public class ReciteCourseBean extends BaseBean {

    // 课程名称
    private String name;
    // 课程类型stage表返回id
    private int type;
    /**
     * type==12时，typeArr有值
     */
    private List<ReciteTypeBean> typeArr;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns whatever list was set, with no check against type, so callers should expect null
     * when type is not 12.
     */
    public List<ReciteTypeBean> getTypeArr() {
        return typeArr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeArr(List<ReciteTypeBean> typeArr) {
        this.typeArr = typeArr;
    }
}
