/*
 * Posts events on EventBus's default bus: a bare tag, a tag paired with a value in an EventEntity,
 * or any object as is.
 */
package com.xp.xyz.util.third;

import com.xp.lib.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(String tag) {
        EventBus.getDefault().post(tag);
    }

    public static <T> void post(String tag, T t) {
        EventBus.getDefault().post(new EventEntity<T>(tag, t));
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
}
