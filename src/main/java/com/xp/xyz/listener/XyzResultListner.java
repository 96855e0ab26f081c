/*
 * Base response handler tied to an Activity context. success forwards only replies whose code is 0
 * to normal. fail logs the exception and then, on the UI thread, optionally toasts its message
 * before calling error. The other-login and frozen-login callbacks open dialogs built with
 * DataConfig.LOGIN_CLASS.
 */
package com.xp.xyz.listener;

import android.app.Activity;
import android.content.Context;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.config.change.DataConfig;
import com.xp.xyz.utils.DialogUtil;
import com.xp.xyz.utils.FrozenDialogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 描述：处理重复登录，和请求后回调的接口
 */

public abstract class XyzResultListner implements ResultListener {
    protected Context context;
    /**
     * Defaults to true; only the two-argument constructor can turn the failure toast off.
     */
    private boolean isShowTips = true;

    public XyzResultListner(Context context) {
        this.context = context;
    }

    /**
     * 是否弹出网络请求失败的提示
     */
    public XyzResultListner(Context context, boolean isShowTips) {
        this.context = context;
        this.isShowTips = isShowTips;
    }

    public void fail(int requestCode, Call call, Exception e, Object[] extras) {
        // The cast below requires context to be an Activity, and the toast and error() are posted
        // to its UI thread.
        e.printStackTrace();
        ((Activity) context).runOnUiThread(() -> {
            if (isShowTips) {
                ToastUtil.showToast(e.getMessage());
            }
            error();
        });
    }

    @Override
    public void state(int requestCode, boolean isSuccess, Object[] extras) {

    }

    @Override
    public void onOtherLogin() {
        DialogUtil.getInstance(context, DataConfig.LOGIN_CLASS).showOtherLoginDialog();
    }

    @Override
    public void onFrozenLogin() {
        FrozenDialogUtil.getInstance(context, DataConfig.LOGIN_CLASS).showFrozenDialog();
    }

    protected void showDesc(JSONObject object) {
        String desc = getDesc(object);
        ToastUtil.showToast(desc);
    }

    protected String getDesc(JSONObject object) {
        // Falls back to an empty string when "desc" is absent, so showDesc never hands null to the
        // toast.
        return object.optString("desc", "");
    }

    public void error() {

    }

    @Override
    public void success(int requestCode, Call call, Response response, JSONObject object, Object[] extras) {
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing()) {
            // optInt yields 0 for a missing code, so such replies count as normal; any other code
            // is dropped here without a callback.
            if ("0".equals(String.valueOf(object.optInt("code")))) {
                normal(requestCode, object, extras);
            }
        }
    }

    abstract public void normal(int requestCode, JSONObject object, Object[] extras);
}
