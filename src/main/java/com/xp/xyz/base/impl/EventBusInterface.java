package com.xp.xyz.base.impl;

import com.xp.xyz.config.MessageEvent;

/**
 * 事件通讯接口
 */
public interface EventBusInterface {


    /**
     * 注册事件
     */
    void registerEventBus();

    /**
     * 解除注册
     */
    void unregisterEventBus();

    /**
     * 事件发射器
     *
     * @param type
     * @param object
     */
    void postEvent(int type, Object... object);

    /**
     * 事件接收器
     *
     * @param event
     */
    void onEventCallBack(MessageEvent event);
}
