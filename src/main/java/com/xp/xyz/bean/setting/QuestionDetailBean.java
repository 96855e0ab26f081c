package com.xp.xyz.bean.setting;

import com.xp.xyz.base.BaseBean;

/**
 * One common question with its answer. Its fields are read by the screens that show it.
 */
public class QuestionDetailBean extends BaseBean {
}
