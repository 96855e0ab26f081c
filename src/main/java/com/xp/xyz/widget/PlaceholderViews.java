/*
 * Builds the placeholder views a list shows instead of its items: a bare view, a view with a
 * message, or a message with a button whose click passes a caller's Runnable to UiUtil.post. Every
 * factory inflates a new view from one of two layouts, either the plain one or the action one
 * holding tv_message and btn_action.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;

import org.jetbrains.annotations.NotNull;

/**
 * 列表状态占位视图
 */

public class PlaceholderViews {


    /**
     * Uses the same layout as createMessageView and keeps whatever text the layout itself defines.
     */
    public static View createPlainView(@NotNull Context context) {
        return UiUtil.inflate(context, R.layout.layout_recyclerview_plain_view);
    }

    /**
     * 默认模式
     *
     * @param text 显示的文字
     */
    public static View createMessageView(@NotNull Context context, @StringRes int text) {
        View view = UiUtil.inflate(context, R.layout.layout_recyclerview_plain_view);
        TextView messageView = view.findViewById(R.id.tv_message);
        messageView.setText(text);
        return view;
    }

    public static View createActionView(@NotNull Context context, @StringRes int message, @StringRes int actionText, Runnable action) {
        View view = UiUtil.inflate(context, R.layout.layout_recyclerview_action_view);
        TextView messageTextView = view.findViewById(R.id.tv_message);
        Button actionButton = view.findViewById(R.id.btn_action);
        actionButton.setText(actionText);
        // The action is handed to UiUtil.post instead of being run inside the click callback.
        actionButton.setOnClickListener(v -> UiUtil.post(action));
        messageTextView.setText(message);
        return view;
    }

    /**
     * Like createActionView, but the button keeps the text set in the action layout.
     */
    public static View createButtonView(@NotNull Context context, @StringRes int messageRes, Runnable action) {
        View view = UiUtil.inflate(context, R.layout.layout_recyclerview_action_view);
        TextView messageTextView = view.findViewById(R.id.tv_message);
        Button actionButton = view.findViewById(R.id.btn_action);
        actionButton.setOnClickListener(v -> UiUtil.post(action));
        messageTextView.setText(messageRes);
        return view;
    }

    /**
     * Fixed retry form: the button and the message come from the app's retry and loading-failed
     * strings.
     */
    public static View createRetryView(@NotNull Context context, Runnable action) {
        View view = UiUtil.inflate(context, R.layout.layout_recyclerview_action_view);
        TextView messageTextView = view.findViewById(R.id.tv_message);
        Button actionButton = view.findViewById(R.id.btn_action);
        actionButton.setText(R.string.ui_retry);
        actionButton.setOnClickListener(v -> UiUtil.post(action));
        messageTextView.setText(R.string.ui_loading_failed_retry);
        return view;
    }
}
