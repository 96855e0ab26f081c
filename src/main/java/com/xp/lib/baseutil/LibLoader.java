package com.xp.lib.baseutil;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.httputil.HTTPCaller;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Entry point of the library: keeps the application for UiUtil and the stack of open activities.
 */
public class LibLoader {

    private static Application application;

    private static final Stack<AppCompatActivity> activityStack = new Stack<>();

    /**
     * Called first in the application's onCreate. Also builds the HTTP client, so requests can be
     * made from then on.
     */
    public static void init(Application app) {
        application = app;
        HTTPCaller.getInstance().initHttpConfig();
    }

    public static Application getApplication() {
        return application;
    }

    public static void addActivity(AppCompatActivity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(AppCompatActivity activity) {
        activityStack.remove(activity);
    }

    /**
     * The most recently created activity still open, or null when none is.
     */
    public static AppCompatActivity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public static Stack<AppCompatActivity> getActivityStack() {
        return activityStack;
    }

    /**
     * Finishes every open activity whose class is not the given one.
     */
    public static void finishAllActivityWithout(Class<?> cls) {
        for (AppCompatActivity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity, so the app leaves the screen.
     */
    public static void exitAPP() {
        for (AppCompatActivity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }
}
