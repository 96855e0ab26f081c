/*
 * Shared constant groups for toast kinds, popup title styles, button styles, drawable sides and
 * event bus keys. Every field in these nested interface and annotation types is implicitly public,
 * static and final. That makes each value a compile-time constant that can serve as a switch
 * label, as TitlePopup does with the popup style values.
 */
package com.xp.lib.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DefaultConfig {

    interface ToastType {
        int TOAST = 1;
        int TOAST_SUCCESS = 2;
        int TOAST_FAILED = 3;
        int TOAST_WARN = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PopupWindowsType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PopupWindowsTypeKey {
        public static final int TYPE_TITLE = 0;//标题有取消
        public static final int TYPE_CANCEL = 1;
        public static final int TYPE_TITLE_BOLD = 2;
        public static final int TYPE_NO_TITLE = 3;//无标题
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ButtonType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ButtonTypeKey {
        int TYPE_WHITE = 0;
        int TYPE_BLUE = 1;
        int TYPE_DELETE = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DrawableType {
    }

    @interface DrawableTypeKey {
        int LEFT = 0;
        int TOP = 1;
        int RIGHT = 2;
        int BOTTOM = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface EventBusKey {
        String CHANGE_LANGUAGE = "CHANGE)LANGUAGE";
        String NETWORK_CONNECTED = "NETWORK_CONNECTED";
        String NETWORK_DISCONNECT = "NETWORK_DISCONNECT";
    }
}
