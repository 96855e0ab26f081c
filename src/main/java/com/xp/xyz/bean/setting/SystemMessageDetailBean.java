package com.xp.xyz.bean.setting;

import com.xp.xyz.base.BaseBean;

/**
 * One system message. Its fields are read by the screens that show it.
 */
public class SystemMessageDetailBean extends BaseBean {
}
