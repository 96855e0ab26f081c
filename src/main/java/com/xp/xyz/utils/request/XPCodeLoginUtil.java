/*
 * Handles logging in by SMS code. httpGetCode sends a code request and, on success, sets clickCode
 * and starts a countdown of 60 on tvCode; httpCodeLogin refuses to run until that has happened. A
 * successful login saves the phone and parses the reply's "data" into UserData, which it saves to
 * the singleton. It then stores the head image, nickname and raw JSON in UserStore, and finally
 * calls jumpToLogin and finish. Each step has an EditText overload and a string overload. The
 * string ones skip the input checks, and the string login wraps its storage steps in a try.
 */
package com.xp.xyz.utils.request;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import common.frame.base.utils.helper.InputWatcherUtil;
import common.frame.app.utils.helper.PlayTimerHelper;
import common.frame.base.util.json.JsonUtil;
import common.frame.base.store.UserStore;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.R;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.config.login.LoginConstants;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.HttpResponseCallback;

import java.util.Objects;

import org.json.JSONObject;

public class XPCodeLoginUtil extends XPBaseUtil {

    /**
     * Becomes true after any successful code request and stays true for this instance.
     */
    private boolean clickCode = false;
    private PlayTimerHelper util = new PlayTimerHelper();

    public XPCodeLoginUtil(Context context) {
        super(context);
    }

    /**
     *   关闭获取验证码
     */
    public void closeReciprocal() {
        if (util != null) {
            util.stop();
        }
    }

    /**
     *   获取验证码
     * @param tvCode
     */
    public void getCode(TextView tvCode) {
        //验证码计时器
        if(util != null){
            // Starts the countdown of 60 on tvCode; the code-request callbacks call this right
            // after setting clickCode.
            util.startCountDown(60, tvCode, getContext());
        }
    }

    /**
     *   验证码登录
     * @param edtMobile
     * @param edtCode
     */
    public void httpCodeLogin(EditText edtMobile, EditText edtCode) {
        // strEdit[0] is the phone and strEdit[1] the code; a null array stops the login before any
        // request.
        String[] strEdit = InputWatcherUtil.getInputs(getContext(), edtMobile, edtCode);
        if (strEdit == null){
            return;
        }

        if (!clickCode){
            showToast(getContext().getResources().getString(R.string.login_code_get_tips));
            return;
        }

        ApiManager.getInstance(getContext()).getUserApi().codeLogin(strEdit[0], strEdit[1], new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                // The phone is stored before the reply is parsed, so it is kept even if a later
                // step fails.
                UserStore.getInstance(context).saveLoginPhone(strEdit[0]);  //保存登录手机号

                String result = object.optJSONObject("data").toString();
                UserData loginUserData = JsonUtil.parseBean(result, UserData.class);
                UserData.getInstance().save(loginUserData);

                // The head image and nickname are read back from the singleton after save, so they
                // reflect the data just stored.
                UserStore.getInstance(XPCodeLoginUtil.this.getContext()).saveHeadAndNick(UserData.getInstance().getHeadImg(), UserData.getInstance().getNickname());

                UserStore.getInstance(context).saveUserJson(result);

                // jumpToLogin and finish run only after all the storage calls, so they always
                // follow the saved user.
                LoginConstants.jumpToLogin(context);
                XPCodeLoginUtil.this.finish();
            }
        });
    }

    /**
     *    获取验证码
     * @param tvCode
     * @param state
     */
    public void httpGetCode(EditText edtMobile, TextView tvCode, int state) {
        String[] strEdit = InputWatcherUtil.getInputs(getContext(), edtMobile);
        if (strEdit == null){
            return;
        }

        // sendCode gets 2 here and state from the caller; error is not overridden, so a failed
        // request leaves clickCode and the countdown untouched.
        ApiManager.getInstance(getContext()).getUserApi().sendCode(strEdit[0], 2, state, new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                ToastUtil.showToast(XPCodeLoginUtil.this.getContext().getResources().getString(R.string.login_code_success));
                clickCode = true;
                getCode(tvCode);
            }
        });
    }

    /**
     *    获取验证码
     * @param phone
     * @param tvCode
     * @param state
     */
    public void httpGetCode(String phone, TextView tvCode, int state) {
        ApiManager.getInstance(getContext()).getUserApi().sendCode(phone, 2, state, new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                ToastUtil.showToast(XPCodeLoginUtil.this.getContext().getResources().getString(R.string.login_code_success));
                clickCode = true;
                getCode(tvCode);
            }

            @Override
            public void error(int code, JSONObject object, Object[] errorArgs) {
                // Only this overload re-enables tvCode when the request fails; the EditText
                // overload does not override error.
                tvCode.setEnabled(true);
            }
        });
    }

    /**
     * No input checks run here. The caller supplies the phone number and the code (smsCode) directly.
     */
    public void httpCodeLogin(String phoneNumber, String smsCode) {
        // The clickCode gate still applies, even though the input checks are skipped.
        if (!clickCode){
            showToast(getContext().getResources().getString(R.string.login_code_get_tips));
            return;
        }

        ApiManager.getInstance(getContext()).getUserApi().codeLogin(phoneNumber, smsCode, new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                // requireNonNull turns a missing "data" or a failed parse into an exception. The
                // catch prints it and skips jumpToLogin and finish, though the phone saved on the
                // next line stays stored.
                try {
                    UserStore.getInstance(context).saveLoginPhone(phoneNumber);  //保存登录手机号

                    String result = Objects.requireNonNull(object.optJSONObject("data")).toString();
                    UserData loginUserData = Objects.requireNonNull(JsonUtil.parseBean(result, UserData.class));
                    UserData.getInstance().save(loginUserData);

                    UserStore.getInstance(XPCodeLoginUtil.this.getContext()).saveHeadAndNick(UserData.getInstance().getHeadImg(), UserData.getInstance().getNickname());

                    UserStore.getInstance(context).saveUserJson(result);
                    LoginConstants.jumpToLogin(context);
                    XPCodeLoginUtil.this.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
