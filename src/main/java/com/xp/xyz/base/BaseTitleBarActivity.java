/*
 * Extends the framework title-bar activity with app-wide behaviour: screen adaptation before
 * content is set, opt-in EventBus registration paired across onCreate and onDestroy, a fixed
 * view-then-data setup order, status bar helpers and a login token check. The isActive flag is
 * shared by lifecycle callbacks. onResume sets it to true after restoring play state. onStop
 * starts a thread that clears it through onEnterBackground only when the app is not in the
 * foreground and nothing is playing, either locally or in the app.
 */
package com.xp.xyz.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import common.frame.core.event.EventMessage;
import common.frame.core.utils.play.PlayStateUtil;
import common.frame.core.utils.screen.ScreenAdaptUtil;
import common.frame.core.widget.statusbar.color.StatusBarCompat;
import common.frame.core.widget.statusbar.light.StatusBarUtil;

import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.config.login.LoginConstants;
import com.xp.xyz.utils.common.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.xp.xyz.R;

/**
 * 基类Activity
 */
public abstract class BaseTitleBarActivity extends com.xp.frame.base.BaseTitleBarActivity {

    /** 是否处于前台 */
    protected boolean isActive = true;

    /** 进入后台:提示并停止播放 */
    private void onEnterBackground() {
        isActive = false;
        showToast(getString(R.string.app_name) + getString(R.string.text_in_background));
        // A plain String is posted, so by EventBus type matching it reaches String subscribers,
        // not onEventCallBack, which takes EventMessage.
        EventBus.getDefault().post("STOP_PLAY");
    }

    /**
     * 判断是否登录,若未登录则需要尝试弹出登录dialog
     */
    public String getTokenOrShowLoginDialog() {
        String token = UserData.getInstance().getToken();
        // The token is returned even when null or empty, so callers must still test the result;
        // showing the login dialog is only a side effect.
        if (TextUtils.isEmpty(token)) {
            DialogUtil.getInstance(BaseTitleBarActivity.this, LoginConstants.DIALOG_TYPE).showOtherLoginDialog();
        }
        return token;
    }

    /** 关闭状态栏文字黑色 */
    public void disableLightStatusBar() {
        setLightStatusBar(false);
    }

    /** 设置状态栏文字黑色 */
    public void setLightStatusBar(boolean isLight) {
        StatusBarUtil.setLightMode(this, isLight);
    }

    /** 注册eventbus指定的消息 */
    public void registerEventBusIfEnabled() {
        if (isEventBusEnabled()) EventBus.getDefault().register(this);
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int colorId) {
        StatusBarCompat.setColor(this, getResources().getColor(colorId), 0);
    }

    /** 尝试注销eventbus */
    public void unregisterEventBusIfEnabled() {
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void preSetContent() {
        super.preSetContent();
        ScreenAdaptUtil.adapt(this, 360);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // isEventBusEnabled must give the same answer here and in onDestroy, so that each register
        // is matched by exactly one unregister.
        registerEventBusIfEnabled();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBusIfEnabled();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 还原播放状态
        PlayStateUtil.restorePlayState(getApplicationContext());
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The checks run in order and any of them can end the chain: app still in the foreground,
        // then local playback, then in-app playback. For example, if the app is in the background
        // and only in-app playback is active, isActive stays true and no toast or STOP_PLAY is
        // sent.
        new Thread(() -> {
            // 先判断是否在前台,如果是则不执行
            if (PlayStateUtil.isAppInForeground(getApplicationContext()))
                return;

            if (PlayStateUtil.isPlayingLocally(getApplicationContext()))
                return;

            if (!PlayStateUtil.isPlayingInApp(getApplicationContext())) {
                onEnterBackground();
            }
        }).start();
    }

    /**
     * 先初始化view,再初始化data
     */
    @Override
    protected void initListener() {
        initViews();
        // Views are set up before data, so initViewData can rely on everything initViews prepared.
        initViewData();
    }

    /** 初始化view事件 */
    public abstract void initViews();

    /** 初始化data */
    public abstract void initViewData();

    /** 是否需要执行eventbus事件 */
    protected boolean isEventBusEnabled() {
        // Defaults to false, so a subclass is registered only if it overrides this to return true.
        return false;
    }

    /** eventbus事件入口函数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallBack(EventMessage event) {

    }
}
