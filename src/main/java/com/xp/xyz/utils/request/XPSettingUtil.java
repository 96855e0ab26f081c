/*
 * Handles account-setting requests: checking, binding and unbinding WeChat, calling
 * repeatNewAccount, logging out and destroying the account. Each request carries getSessionId()
 * and reports back through a caller-supplied SettingListener or DataCallback. The logout and
 * destroy paths instead clear local state themselves. Logout takes two steps: logout shows a
 * confirmation dialog, and only its OK button calls httpLogout.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import common.lib.core.util.tracker.TrackerManager;
import common.framework.app.launch.ActivityLauncher;
import common.lib.core.helper.SettingListener;
import common.lib.core.helper.UserPrefs;

import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.config.login.LoginConstants;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.HttpResponseCallback;
import com.xp.xyz.callback.ResultJsonCallback;

import org.json.JSONObject;

public class XPSettingUtil extends XPBaseUtil {
    public XPSettingUtil(Context context) {
        super(context);
    }

    /**
     * Only an error whose code is 141 reaches onError. Any other error calls neither listener
     * method, so the caller gets no callback at all. A success passes the top-level msg to
     * onMessage.
     */
    public void httpBindWeiXin(String openId, int userId, String avatar, String name, String unionId, SettingListener callbackListener) {
        ApiManager.getInstance(getContext()).getWechatApi().bindWechat(openId, userId, avatar, name, unionId, getSessionId(), new ResultJsonCallback(getContext()) {
            @Override
            public void error(int code, JSONObject json, Object[] extendDatas) {
                if (json.optInt("code")==141){
                    callbackListener.onError(json);
                }
            }

            @Override
            public void normal(int code, JSONObject json, Object[] extendDatas) {
                callbackListener.onMessage(json.optString("msg"));
            }
        });
    }

    private void showLogoutDialog(final String sessionId) {
        // getContext() must be an AppCompatActivity for this cast to succeed.
        ConfirmDialog.show((AppCompatActivity) getContext(), getContext().getResources().getString(R.string.setting_exit_sure), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                httpLogout(sessionId);
            }
        });
    }

    /**
     * Success, server error and network error all run clearUserData, so the user is logged out
     * locally even when the server call fails.
     */
    public void httpLogout(final String sessionId) {
        ApiManager.getInstance(getContext()).getUserApi().logout(sessionId, new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                clearUserData();
            }

            @Override
            public void normal(int code, JSONObject data, Object[] extendDatas) {
                clearUserData();
            }

            @Override
            public void error(int code, JSONObject data, Object[] extendDatas) {
                clearUserData();
            }

            // In order, it clears the UserData singleton and UserPrefs, unregisters the WeChat
            // API, launches the logout action and reports it to TrackerManager.
            private void clearUserData() {
                UserData.getInstance().clear();
                UserPrefs.get(context).clear();
                WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false).unregisterApp();
                ActivityLauncher.launch(context, LoginConstants.LOGOUT_ACTION);
                TrackerManager.getInstance().report(LoginConstants.LOGOUT_ACTION);

            }
        });
    }

    /**
     * This is the confirming entry point; calling httpLogout directly skips the dialog.
     */
    public void logout(String sessionId) {
        showLogoutDialog(sessionId);
    }

    /**
     * Every error reaches onFail. On success, optJSONObject gives onSuccess null when the response
     * has no "data" object.
     */
    public void httpIsBindWeiXin(int userId, DataCallback<JSONObject> callbackListener) {
        ApiManager.getInstance(getContext()).getWechatApi().checkBindWechat(userId, getSessionId(), new ResultJsonCallback(getContext()) {
            @Override
            public void error(int code, JSONObject json, Object[] extendDatas) {
                callbackListener.onFail();
            }

            @Override
            public void normal(int code, JSONObject json, Object[] extendDatas) {
                callbackListener.onSuccess(json.optJSONObject("data") );
            }
        });
    }

    public void httpRepeatNewAccount(int oldUid,int newUid, DataCallback<JSONObject> callback) {
            // Server errors (after the default toast of their msg) and network errors both reach onFail.
            ApiManager.getInstance(getContext()).getWechatApi().repeatNewAccount(oldUid,newUid,getSessionId(), new HttpResponseCallback(getContext()) {
                @Override
                public void networkError() {
                    callback.onFail();
                }

                @Override
                public void normal(int code, JSONObject json, Object[] extendDatas) {
                    callback.onSuccess(json.optJSONObject("data"));
                }

                @Override
                public void error(int code, JSONObject json, Object[] extendDatas) {
                    super.error(code, json, extendDatas);
                    callback.onFail();
                }

            });
    }

    public void httpUnBindWeiXin(int userId, DataCallback<String> callbackListener) {
        // As with httpRepeatNewAccount, server errors show their msg and reach onFail.
        ApiManager.getInstance(getContext()).getWechatApi().unbindWechat(userId, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onFail();
                }

            @Override
            public void normal(int code, JSONObject data, Object[] extendDatas) {
                // onSuccess receives the top-level msg string rather than any "data" content.
                callbackListener.onSuccess(data.optString("msg"));
                }

            @Override
            public void error(int code, JSONObject data, Object[] extendDatas) {
                super.error(code, data, extendDatas);
                callbackListener.onFail();
                }

        });

    }

    /**
     * Only a successful response clears local state, with the same steps as clearUserData. Errors
     * are left to HttpResponseCallback, so the local session stays in place.
     */
    public void httpDestoryUserAccount() {
        ApiManager.getInstance(getContext()).getWechatApi().destroyAccount(getSessionId(), new HttpResponseCallback(getActivity()) {
                @Override
                public void normal(int code, JSONObject data, Object[] extendDatas) {
                    UserData.getInstance().clear();
                    UserPrefs.get(context).clear();
                    WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false).unregisterApp();
                    ActivityLauncher.launch(context, LoginConstants.LOGOUT_ACTION);
                    TrackerManager.getInstance().report(LoginConstants.LOGOUT_ACTION);
                }

            });
    }
}
