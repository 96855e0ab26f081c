package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

/**
 * A page of the user's classes (/class/mine/); no built screen reads its fields.
 */
public class MineCourseListBean extends BaseBean {
}
