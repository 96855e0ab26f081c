package com.xp.xyz.bean.setting;

import com.xp.xyz.base.BaseBean;

/**
 * A page of system messages. Its fields are read by the screens that show it.
 */
public class SystemMessageListBean extends BaseBean {
}
