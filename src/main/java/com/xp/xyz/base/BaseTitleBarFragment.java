/*
 * Ties a title-bar fragment's lifecycle to subclass hooks and the default EventBus: it registers
 * on create, unregisters on destroy, passes the view to initViewAndUtil and calls initNetLink on
 * every resume, and postEvent wraps its data in a MessageEvent.
 */
package com.xp.xyz.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.xp.api.base.ApiTitleBarFragment;
import com.xp.xyz.base.impl.EventBusInterface;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.config.change.DataConfig;
import com.xp.xyz.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义标题栏基类扩展类
 */
public abstract class BaseTitleBarFragment extends ApiTitleBarFragment implements EventBusInterface {

    public abstract void initViewAndUtil(View view);

    public abstract void initNetLink();

    /**
     * 展示其他设备登录对话框
     */
    public void showOtherLoginDialog() {
        if (getActivity() == null) {
            return;
        }
        // Skipped when the fragment is not attached, since getActivity then returns null and the
        // dialog has no context.
        DialogUtil.getInstance(getActivity(), DataConfig.LOGIN_CLASS).showOtherLoginDialog();
    }

    @Override
    protected void initSetting() {
        super.initSetting();
    }

    @Override
    protected void init(View view) {
        initViewAndUtil(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        initNetLink();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerEventBus();// 注册事件
        super.onCreate(savedInstanceState);
    }

    /**
     * 确保EventBus事件总线的取消注册
     */
    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    //获取基础链接token
    public String getSessionId() {
        String token = UserData.getInstance().getToken();
        // TextUtils.isEmpty is true for both null and "", so either one prompts a new login, and
        // the token is still returned as is.
        if (TextUtils.isEmpty(token)) {
            showOtherLoginDialog();
        }
        return token;
    }

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postEvent(int type, Object... object) {
        EventBus.getDefault().post(new MessageEvent(type, object));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventCallBack(MessageEvent event) {

    }
}
