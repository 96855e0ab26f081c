/*
 * Thin wrappers over the default EventBus. A bare String tag is posted as itself, while a tag with
 * a payload is wrapped in an EventEntity, so subscribers must listen for the matching type. The
 * delayed variants schedule the post through UiUtil.postDelayed, and postStack posts the tag as a
 * sticky event.
 */
package com.xp.xyz.util;

import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(String tag) {
        EventBus.getDefault().post(tag);
    }

    public static void postDelayed(String tag, long delayTime) {
        UiUtil.postDelayed(() -> EventBus.getDefault().post(tag), delayTime);
    }

    public static void postStack(String tag) {
        EventBus.getDefault().postSticky(tag);
    }

    public static <T> void post(String tag, T t) {
        EventBus.getDefault().post(new EventEntity<T>(tag, t));
    }

    /**
     * Posts the object as it is, without wrapping it in an EventEntity.
     */
    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
    public static <T> void postDelayed(String tag, T t, long delayTime) {
        UiUtil.postDelayed(() -> EventBus.getDefault().post(new EventEntity<T>(tag, t)), delayTime);
    }
}
