/*
 * Thin wrappers that post an EventMessage with an int code, and optional extra objects, on the
 * default EventBus, either at once or after a delay through AppHelper.runDelayed.
 */
package com.xp.xyz.utils.common;

import common.frame.core.event.EventMessage;

import com.xp.frame.dialog.helper.AppHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus简单封装
 */
public class EventBusUtils {

    public static void post(int code) {
        EventBus.getDefault().post(new EventMessage(code));
    }

    public static void postDelayed(int code,long duration) {
        AppHelper.runDelayed(()->{
            EventBus.getDefault().post(new EventMessage(code));
        },duration);
    }

    public static void post(int code, Object... message) {
        EventBus.getDefault().post(new EventMessage(code, message));
    }


}
