/*
 * Gives several names to two mechanisms: a new Thread for background work, and one Handler on the
 * main Looper for main-thread work, now or after a delay. The aliases only forward, so they behave
 * the same.
 */
package com.xp.frame.dialog.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on a background thread or on the main thread (now or after a delay).
 */
public final class AppHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppHelper() {
    }

    public static void runOnBackground(Runnable task) {
        // Each call starts a fresh thread, with no pooling.
        new Thread(task).start();
    }

    public static void runInBackground(Runnable task) {
        runOnBackground(task);
    }

    public static void runOnMain(Runnable task) {
        // The task is queued even when called from the main thread, so it runs after the current
        // work ends.
        MAIN.post(task);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMain(task);
    }

    public static void runOnMainDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void postOnUiThread(Runnable task, long delayMillis) {
        runOnMainDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        runOnMainDelayed(task, delayMillis);
    }
}
