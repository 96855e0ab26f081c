package com.xp.lib.view.titlebar;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Chainable title-bar operations. Each setter returns the bar itself so calls can be joined.
 */
public interface TitleBarApi {
    /**
     * 隐藏右侧icon
     *
     */
    TitleBarApi hideMoreIcon();

    /**
     * 隐藏右侧文字
     *
     */
    TitleBarApi hideMoreText();


    /**
     * 隐藏左侧icon
     *
     */
    TitleBarApi hideLeftIcon();

    /**
     * 设置左侧点击事件
     *
     * @param onClickListener 点击事件回调
     * @return titleBar组件
     */
    TitleBarApi setLeftClickListener(View.OnClickListener onClickListener);


    /**
     * 设置右侧Icon点击事件
     *
     * @param onClickListener 点击事件回调
     * @return titleBar组件
     */
    TitleBarApi setMoreIconClickListener(View.OnClickListener onClickListener);

    /**
     * 设置右侧Text的点击事件
     *
     * @param onClickListener 点击事件回调
     * @return titleBar组件
     */
    TitleBarApi setMoreTextClickListener(View.OnClickListener onClickListener);

    /**
     * 设置More的图标颜色
     *
     * @param colorValue 颜色值
     *
     */
    TitleBarApi setMoreIconColor(int colorValue);

    /**
     * 设置More的图标
     *
     * @param resId 图标资源ID
     *
     */
    TitleBarApi setMoreIconRes(@DrawableRes int resId);


    /**
     * Takes a state list so the text color can follow states such as disabled or pressed.
     */
    TitleBarApi setMoreTextColorList(ColorStateList colorStateList);

    /**
     * 设置右侧文字颜色
     *
     * @param colorId resId
     *
     */
    TitleBarApi setMoreTextColorRes(@ColorRes int colorId);

    /**
     * 设置右侧文字
     *
     * @param text 文字资源ID
     *
     */
    TitleBarApi setMoreTextRes(@StringRes int text);

    /**
     * A disabled view does not deliver clicks, so the more-text listener stays silent while
     * disabled.
     */
    TitleBarApi setMoreTextEnabled(boolean enabled);

    /**
     * 设置右侧文字
     *
     * @param title title
     *
     */
    TitleBarApi setMoreText(String title);

    /**
     * 设置第二个右侧icon的点击监听
     *
     * @param onClickListener 点击事件回调
     * @return titleBar组件
     */
    TitleBarApi setSecondMoreIconClickListener(View.OnClickListener onClickListener);

    /**
     * 设置第二个右侧icon的颜色
     *
     * @param colorValue 颜色值
     *
     */
    TitleBarApi setSecondMoreIconColor(int colorValue);


    /**
     * 设置第二个右侧icon并显示
     *
     * @param resId icon资源
     *
     */
    TitleBarApi setSecondMoreIconRes(@DrawableRes int resId);

    /**
     * 设置标题
     *
     * @param title 标题文字
     *
     */
    TitleBarApi setTitle(String title);


    /**
     * Same signature as View.getId(), so a View subclass satisfies it with no extra code.
     */
    int getId();


    /**
     * 展示右侧icon
     *
     */
    TitleBarApi showMoreIcon();

    /**
     * 展示右侧文字
     *
     */
    TitleBarApi showMoreText();

    /**
     * 展示第二右侧icon
     *
     */
    TitleBarApi showSecondMoreIcon();

    /**
     * 获取标题文字控件
     *
     * @return 返回标题文字组件
     */
    TextView getTitleTextView();

    /**
     * The view to place in a layout. TitleBarManager returns itself.
     */
    View getView();

    /*
     * The "right" button API of the screens: the right button is the more text, with the more icon
     * beside it.
     */

    TitleBarApi setTitleRes(@StringRes int titleRes);

    TitleBarApi hideBackButton();

    TitleBarApi showRight();

    TitleBarApi showRightView();

    TitleBarApi showRightText();

    /**
     * Hides the right text and the right icon.
     */
    TitleBarApi hideRight();

    TitleBarApi setRightText(@StringRes int text);

    TitleBarApi setRightTitle(@StringRes int text);

    TitleBarApi setRightTextColor(@ColorRes int colorId);

    TitleBarApi showRightIcon();

    TitleBarApi showRightImage();

    /**
     * Sets the right icon and shows it.
     */
    TitleBarApi setRightIcon(@DrawableRes int resId);

    TitleBarApi setRightImage(@DrawableRes int resId);

    /**
     * Clicks on the right text and the right icon.
     */
    TitleBarApi setRightClickListener(View.OnClickListener onClickListener);

    TitleBarApi setOnRightClickListener(View.OnClickListener onClickListener);

    TitleBarApi setRightTextClickListener(View.OnClickListener onClickListener);

    /**
     * Clicks on the back (left) icon.
     */
    TitleBarApi setOnBackClickListener(View.OnClickListener onClickListener);

    TitleBarApi setRightIconClickListener(View.OnClickListener onClickListener);
}
