package com.xp.xyz.bean.setting;

import com.xp.xyz.base.BaseBean;

/**
 * A page of common questions. Its fields are read by the screens that show it.
 */
public class QuestionListBean extends BaseBean {
}
