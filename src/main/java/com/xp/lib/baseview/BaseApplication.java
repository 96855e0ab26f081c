package com.xp.lib.baseview;

import android.app.Application;

import java.util.Locale;

/**
 * Application base of the app: holds the process-wide state the screens share.
 */
public class BaseApplication extends Application {

    /**
     * Locale chosen at start (SplashActivity); null until then. Entities pick their localized
     * names by its language.
     */
    public static Locale defaultLocale;

    /**
     * App update state: 1 checking/downloading, 2 download failed, 3 downloaded (install directly).
     */
    public static int updateStatus;

    /**
     * True while an answer sheet is open.
     */
    public static boolean isAnswering;
}
