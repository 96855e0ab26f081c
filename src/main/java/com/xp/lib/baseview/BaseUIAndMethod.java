/*
 * Declares the UI operations that BaseView extends and BaseFragment implements: showing and hiding
 * a loading indicator (optionally tinted by a color resource), reaching the title bar, and
 * returning the host Activity.
 */
package com.xp.lib.baseview;

import android.app.Activity;

import androidx.annotation.ColorRes;

import com.xp.lib.view.titlebar.TitleBarApi;

public interface BaseUIAndMethod {
    /**
     * 显示加载框
     */
    void showLoadingView();

    /**
     * 隐藏加载框
     */
    void hideLoadingView();


    /**
     * 获取标题栏Api
     *
     * @return 标题栏Api
     */
    TitleBarApi getTitleBar();


    Activity getActivity();

    /**
     * 显示加载框
     */
    void showLoadingView(@ColorRes int colorResId);
}
