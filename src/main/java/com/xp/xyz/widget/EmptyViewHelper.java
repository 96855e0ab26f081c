/*
 * Static entry points that pass each request for a list placeholder on to PlaceholderViews: plain
 * empty content, a message, a message with an action button, or a retry view. Several methods are
 * alternate names for the same builder, so getEmptyView with a message, getEmptyTextView and
 * createMessageView all build the same kind of view.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

/**
 * Empty and error placeholders for lists, built on the layouts of PlaceholderViews.
 */
public class EmptyViewHelper {

    /**
     * The layout's default empty content, no text set.
     */
    public static View getEmptyView(@NotNull Context context) {
        return PlaceholderViews.createPlainView(context);
    }

    /**
     * Message-only placeholder, the same builder as getEmptyTextView and createMessageView.
     */
    public static View getEmptyView(@NotNull Context context, @StringRes int message) {
        return PlaceholderViews.createMessageView(context, message);
    }

    /**
     * Message with a button labelled actionText that runs action, the same builder as
     * getEmptyActionView and createActionView.
     */
    public static View getEmptyView(@NotNull Context context, @StringRes int message, @StringRes int actionText, Runnable action) {
        return PlaceholderViews.createActionView(context, message, actionText, action);
    }

    /**
     * Another name for getEmptyView(context, message).
     */
    public static View getEmptyTextView(@NotNull Context context, @StringRes int message) {
        return PlaceholderViews.createMessageView(context, message);
    }

    /**
     * Another name for the three-argument getEmptyView with an action.
     */
    public static View getEmptyActionView(@NotNull Context context, @StringRes int message, @StringRes int actionText, Runnable action) {
        return PlaceholderViews.createActionView(context, message, actionText, action);
    }

    /**
     * Loading-failed message with a retry button that runs the given action.
     */
    public static View getNetworkErrorView(@NotNull Context context, Runnable retry) {
        return PlaceholderViews.createRetryView(context, retry);
    }

    /**
     * Another name for getEmptyView(context, message).
     */
    public static View createMessageView(@NotNull Context context, @StringRes int message) {
        return PlaceholderViews.createMessageView(context, message);
    }

    public static View createActionView(@NotNull Context context, @StringRes int message, @StringRes int actionText, Runnable action) {
        return PlaceholderViews.createActionView(context, message, actionText, action);
    }

    /**
     * Same view as getNetworkErrorView.
     */
    public static View createRetryView(@NotNull Context context, Runnable retry) {
        return PlaceholderViews.createRetryView(context, retry);
    }
}
