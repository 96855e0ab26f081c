/*
 * Runs the app's sign-in flows: password, one-key and fingerprint login, WeChat login or binding,
 * and setting a password afterwards. Each public method sends one request through ApiManager, and
 * its callback picks the next step. That step is either storing the returned user in the UserData
 * singleton and UserPrefs, then calling LoginConstants.notifyChange and finish(), or launching a
 * follow-up screen. Key and fingerprint login share loginSuccess and loginFailed, which branch on
 * the server's "code" field. WeChat login is a chain: getWechatToken feeds getWechatUserInfo,
 * which dispatches on the action string to httpAuthorize or httpBindWeiXin, and every failure
 * along that chain ends in wechatAuthFailed.
 */
package com.xp.xyz.utils.request;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import lib.frame.common.util.log.Logger;
import common.frame.base.utils.helper.InputWatcherUtil;
import common.frame.base.util.json.JsonUtil;
import common.lib.core.helper.UserPrefs;
import com.xp.lib.baseutil.ToastUtil;

import com.google.gson.Gson;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.activity.login.BindMobileActivity;
import com.xp.xyz.activity.login.FingerprintSettingActivity;
import com.xp.xyz.activity.login.PasswordSettingActivity;
import com.xp.xyz.activity.login.VerifyCodeActivity;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.bean.login.WechatTokenBean;
import com.xp.xyz.bean.login.WechatUserInfoBean;
import com.xp.xyz.config.login.LoginConstants;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.ResultJsonCallback;
import com.xp.xyz.callback.HttpResponseCallback;
import com.xp.xyz.callback.RawResponseCallback;
import com.xp.xyz.utils.common.EventBusUtils;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class XPLoginUtil extends XPBaseUtil {
    /**
     * Action values carried from getWechatToken through getWechatUserInfo, whose switch compares
     * against these two constants to choose login or binding.
     */
    public static final String LOGIN_WECHAT  = "login_wechat";
    public static final String BIND_WECHAT = "bind_wechat";

    public XPLoginUtil(Context context) {
        super(context);
    }

    /**
     * Only normal is overridden, so failed or unreachable requests are left to
     * HttpResponseCallback's own error and networkError handling. On success, the account, the
     * parsed user, the avatar and nickname, and the raw user JSON are all stored before
     * notifyChange and finish().
     */
    private void httpLogin(String strPhone, final String password) {
        ApiManager.getInstance(getContext()).getUserApi().loginByPassword(strPhone, password, new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] extendDatas) {
                UserPrefs prefs=UserPrefs.get(context);
                prefs.saveAccount(strPhone);
                // A response without a "data" object makes requireNonNull throw here, and unlike
                // loginFailed there is no catch around it.
                String info = Objects.requireNonNull(data.optJSONObject("data")).toString();
                UserData.getInstance().save(Objects.requireNonNull(JsonUtil.fromJson(info, UserData.class)));
                UserPrefs.get(getContext()).saveUserInfo(UserData.getInstance().getHeadImg(),UserData.getInstance().getNickname());
                prefs.saveUserJson(info);
                LoginConstants.notifyChange(context);
                finish();
            }
        });
    }

    /**
     * A null result from checkInput means the inputs were rejected, so nothing is sent.
     */
    public void checkLogin(EditText etPhone, EditText etPass) {
        String[] inputs = InputWatcherUtil.checkInput(getContext(), etPhone, etPass);
        if (inputs == null) {
            return;
        }
        // The password needs at least 6 characters. The raw EditText text is measured, not inputs[1].
        if (etPass.getText().toString().length() < 6) {
            ToastUtil.showRes(R.string.login_error_password);
            return;
        }
        httpLogin(inputs[0], inputs[1]);
    }

    /**
     * prefix is not used by the request itself; it is forwarded as the code argument to whichever
     * follow-up screen loginSuccess or loginFailed launches.
     */
    public void httpKeyLogin(final int prefix, final String strPhone) {
        ApiManager.getInstance(getContext()).getUserApi().loginByKey(strPhone, new ResultJsonCallback(getContext()) {
            @Override
            public void error(int code, JSONObject json, Object[] extendDatas) {

                loginFailed(json, prefix, strPhone);

            }

            @Override
            public void normal(int code, JSONObject json, Object[] extendDatas) {
                loginSuccess(json, prefix, strPhone);
            }


        });
    }


    /**
     * Same flow as httpKeyLogin against the fingerprint endpoint, with login_code forwarded in the
     * same way.
     */
    public void httpFingerprint(final int login_code, final String phone) {
        ApiManager.getInstance(getContext()).getUserApi().loginByFingerprint(phone, new ResultJsonCallback(getContext()) {
            @Override
            public void error(int code, JSONObject json, Object[] extendDatas) {
                loginFailed(json, login_code, phone);
            }

            @Override
            public void normal(int code, JSONObject json, Object[] extendDatas) {
                loginSuccess(json, login_code, phone);
            }


        });
    }

    /**
     * Shows msg if present, then branches on the code. -2 opens VerifyCodeActivity. 200, 201 and
     * 202 store the returned user and open PasswordSettingActivity with its token. A missing code
     * reads as -99, which matches neither branch, so only the toast appears. A parse failure in
     * the 200–202 branch is printed and launches nothing.
     */
    private void loginFailed(JSONObject json, int code, String mobile) {
        Logger.log("httpKeyLogin", "error:" + json.optInt("code", -99));
        int resultCode = json.optInt("code", -99);
        String msg = json.optString("msg");
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        if (resultCode == -2) {
            VerifyCodeActivity.launch(getContext(), code, mobile);
        } else if (resultCode == 202 || resultCode == 200 || resultCode == 201) {
            try {
                String userInfo = Objects.requireNonNull(json.optJSONObject("data")).toString();
                UserData.getInstance().save(Objects.requireNonNull(JsonUtil.fromJson(userInfo, UserData.class)));
                PasswordSettingActivity.launch(getContext(), code, mobile, UserData.getInstance().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On code 0 the account and user are saved first. A user of type 1 is then sent to
     * PasswordSettingActivity without saving the user JSON, notifying or finishing. Any other type
     * saves the JSON, notifies and finishes. A nonzero code only shows msg.
     */
    private void loginSuccess(JSONObject json, int code, String mobile) {
        Logger.log("httpKeyLogin", "normal:" + json.optInt("code", -99));
        int resultCode = json.optInt("code", -99);
        if (resultCode == 0) {
            UserPrefs prefs = UserPrefs.get(getContext());
            prefs.saveAccount(mobile);
            String info = Objects.requireNonNull(json.optJSONObject("data")).toString();
            UserData.getInstance().save(Objects.requireNonNull(JsonUtil.fromJson(info, UserData.class)));
            if (UserData.getInstance().getType() == 1) {
                PasswordSettingActivity.launch(getContext(), code, mobile, UserData.getInstance().getToken());
            } else {
                prefs.saveUserJson(info);

                LoginConstants.notifyChange(getContext());
                finish();
            }
        } else {
            showToast(json.optString("msg"));
        }
    }

    //请求Token
    public void getWechatToken(String action, String code) {
        // code is the authorization code handed in by the caller; action is passed through
        // unchanged to getWechatUserInfo.
        ApiManager.getInstance(getContext()).getUserApi().fetchWechatToken(code, new RawResponseCallback() {
            @Override
            public void fail(int statusCode, Call call, Exception e, Object[] extralParams) {
                Logger.debug(e.getMessage());
                // wechatAuthFailed posts its toast and finish() through AppHelper.runOnUiThread,
                // so it can be called from this callback whatever thread it runs on.
                wechatAuthFailed();
            }

            @Override
            public void success(int statusCode, Call call, Response response, JSONObject data, Object[] extralParams) {
                Logger.debug("wechat token response: " + response.code());
                // A null data or a Gson failure throws inside the try and ends in wechatAuthFailed.
                try {
                    WechatTokenBean tokenBean = new Gson().fromJson(data.toString(), WechatTokenBean.class);
                    getWechatUserInfo(action, tokenBean.getAccess_token(), tokenBean.getOpenid());
                } catch (Exception e) {
                    e.printStackTrace();
                    wechatAuthFailed();
                }

            }
        });
    }

    //请求UserInfo
    public void getWechatUserInfo(String action, String token, String openId) {
        ApiManager.getInstance(getContext()).getUserApi().fetchWechatUserInfo(token, openId, new RawResponseCallback() {
            @Override
            public void fail(int statusCode, Call call, Exception e, Object[] extralParams) {
                wechatAuthFailed();
            }

            @Override
            public void success(int statusCode, Call call, Response response, JSONObject data, Object[] extralParams) {
                Logger.debug(response.toString() + "    " + String.valueOf(data));
                try {
                    // The openId passed to the next step comes from the token response, not from
                    // infoBean.
                    WechatUserInfoBean infoBean = new Gson().fromJson(data.toString(), WechatUserInfoBean.class);
                    // A null action makes the switch throw a NullPointerException, which the catch
                    // turns into wechatAuthFailed.
                    switch (action) {
                        case LOGIN_WECHAT:
                            // httpAuthorize takes the nickname before the avatar, while
                            // httpBindWeiXin below takes the avatar before the name and the
                            // unionid last, so the argument orders differ.
                            httpAuthorize(openId, infoBean.getUnionid(), infoBean.getNickname(), infoBean.getHeadimgurl());
                            break;
                        case BIND_WECHAT:
                            // The uid comes from the UserData singleton, so binding expects a user
                            // to be loaded already. An action other than the two constants matches
                            // no case, which gives no toast and no finish().
                            httpBindWeiXin(openId, UserData.getInstance().getUid(), infoBean.getHeadimgurl(), infoBean.getNickname(), infoBean.getUnionid());
                            break;
                    }

                } catch (Exception e) {
                    wechatAuthFailed();
                }
            }
        });
    }

    //服务器绑定微信
    public void httpBindWeiXin(String openId, int userId, String avatar, String name, String unionId) {
        // Both outcomes call finish(). An error posts event 82 with the JSON only when its code is
        // 141, and a success posts event 81 with the msg text.
        ApiManager.getInstance(getContext()).getWechatApi().bindWechat(openId, userId, avatar, name, unionId, getSessionId(), new ResultJsonCallback(getContext()) {
            @Override
            public void error(int code, JSONObject json, Object[] extendDatas) {
                if (json.optInt("code")==141){
                    EventBusUtils.post(82, json);
                }
                finish();
            }

            @Override
            public void normal(int code, JSONObject json, Object[] extendDatas) {
                EventBusUtils.post(81, json.optString("msg"));
                finish();
            }
        });
    }

    //微信登录
    public void httpAuthorize(String openId, String unionId, String nick, String avatar) {
        // A user whose hasMobile is 0 is sent to BindMobileActivity with the WeChat identity, and
        // nothing is saved to UserPrefs and finish() is not called. Only a user with a mobile
        // number is stored, notified and finished.
        ApiManager.getInstance(getContext()).getUserApi().authorizeWechat(openId, unionId, nick, avatar, new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] extendDatas) {
                String info = Objects.requireNonNull(data.optJSONObject("data")).toString();
                UserData.getInstance().save(Objects.requireNonNull(JsonUtil.fromJson(info, UserData.class)));
                //mobile  0 未绑定   1 绑定
                if (UserData.getInstance().getHasMobile() == 0) {
                    BindMobileActivity.launch(getContext(), openId, unionId, avatar, nick);
                } else {
                    UserPrefs.get(getContext()).saveUserInfo(UserData.getInstance().getHeadImg(), UserData.getInstance().getNickname());
                    UserPrefs.get(context).saveUserJson(info);

                    LoginConstants.notifyChange(context);
                    finish();
                }
            }
        });
    }

    /**
     * Errors go through loginFailed, so a -2 or 200–202 code here can still open the verification
     * or password screens. On code 0 the stored user JSON is UserData.toString(), not the
     * response.
     */
    public void httpSetPass(final int prefix, final String mobile, String pass, String confirm) {
        ApiManager.getInstance(getContext()).getUserApi().setPassword(pass, confirm, new ResultJsonCallback(getContext()) {
            @Override
            public void error(int code, JSONObject json, Object[] extendDatas) {
                loginFailed(json, prefix, mobile);
            }

            @Override
            public void normal(int code, JSONObject json, Object[] extendDatas) {
                int type = json.optInt("code", -99);
                if (type == 0) {
                    UserPrefs.get(getContext()).saveUserJson(UserData.getInstance().toString());
                    if (FingerprintUtils.isHaveFingerprint()) {
                        // getActivity() must be an AppCompatActivity for this cast. Choosing OK
                        // opens FingerprintSettingActivity without notifying or finishing, while
                        // Cancel notifies and finishes.
                        ConfirmDialog.show((AppCompatActivity) getActivity(), "是否设置指纹登录？", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOkClick() {
                                FingerprintSettingActivity.launch(getContext(), prefix, mobile);
                            }

                            @Override
                            public void onCancelClick() {
                                LoginConstants.notifyChange(getContext());
                                finish();
                            }
                        });
                    } else {
                        LoginConstants.notifyChange(getContext());
                        finish();
                    }
                } else {
                    showToast(json.optString("msg"));
                }
            }
        });
    }

    private void wechatAuthFailed() {
        AppHelper.runOnUiThread(() -> {
            ToastUtil.show(getContext().getResources().getString(R.string.wechat_token_fail));
            finish();
        });
    }

    /**
     * Fills in the account last stored by saveAccount in httpLogin or loginSuccess.
     */
    public void autoFillMobile(EditText etPhone) {
        InputWatcherUtil.fillPhone(etPhone, UserPrefs.get(getActivity()).getAccount());
    }

}
