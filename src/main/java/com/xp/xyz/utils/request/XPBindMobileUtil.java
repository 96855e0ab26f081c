/*
 * Drives phone binding. requestCode asks the user API for a verification code and, on success,
 * records that a code was sent and starts a countdown of 60 on the given TextView. httpBindMobile
 * reads and checks the nickname, phone, code and invite fields. It refuses to send until a code
 * has been sent and the protocol box is ticked, then sends the binding with the session token.
 * closeRequestCode cancels the countdown.
 */
package com.xp.xyz.utils.request;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import common.frame.base.utils.helper.InputWatcherUtil;
import common.frame.app.utils.helper.PlayTimerHelper;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.R;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.HttpResponseCallback;

import org.json.JSONObject;

public class XPBindMobileUtil extends XPBaseUtil {

    /**
     * Set true only by a successful requestCode and never reset afterwards, so one sent code
     * unlocks binding for the rest of this instance's life.
     */
    private boolean clickCode = false;
    private PlayTimerHelper util = new PlayTimerHelper();


    public XPBindMobileUtil(Context context) {
        super(context);
    }

    /**
     *   获取验证码
     * @param btnCode
     */
    private void getCode(TextView btnCode) {
        //验证码计时器
        util.startCountDown(60, btnCode, getContext());
    }

    /**
     *   关闭获取验证码
     */
    public void closeRequestCode() {
        if (util != null){
            util.cancel();
        }
    }

    /**
     *   绑定手机号码
     * @param type
     * @param edtNickname
     * @param edtPhone
     * @param edtCode
     * @param edtInviteCode
     * @param checkProtocol
     * @param callbackListener
     */
    public void httpBindMobile(int type, EditText edtNickname, EditText edtPhone, EditText edtCode, EditText edtInviteCode, CheckBox checkProtocol, DataCallback<JSONObject> callbackListener) {
        // Values come back in argument order: 0 is the nickname, 1 the phone, 2 the code and 3 the
        // invite code. A null array ends the call.
        String[] strEdit = InputWatcherUtil.getInputs(getContext(), edtNickname, edtPhone, edtCode, edtInviteCode);
        if (strEdit == null){
            return;
        }

        // Returns early when InputWatcherUtil's length check on phone and code, called with 6,
        // fails.
        if (!InputWatcherUtil.checkInputLength(getContext(), edtPhone, edtCode, 6)){
            return;
        }

        if (!clickCode){
            showToast(getContext().getResources().getString(R.string.login_code_get_tips));
            return;
        }

        if (!checkProtocol.isChecked()){
            ToastUtil.showToast(R.string.please_check_protocol);
            return;
        }

        // bindMobile takes the invite code first (strEdit[3]), then the nickname, phone and code.
        ApiManager.getInstance(getContext()).getUserApi().bindMobile(type, strEdit[3], strEdit[0], strEdit[1], strEdit[2], getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                if (callbackListener != null){
                    callbackListener.onSuccess(object);
                }
            }
        });
    }

    public void requestCode(EditText edtPhone, TextView tvCode, int state) {
        String[] strEdit = InputWatcherUtil.getInputs(getContext(), edtPhone);
        if (strEdit == null) {
            return;
        }
        // sendCode gets 3 here, while the code-login helper passes 2; state comes from the caller
        // unchanged.
        ApiManager.getInstance(getContext()).getUserApi().sendCode(strEdit[0], 3, state, new HttpResponseCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                XPBindMobileUtil.this.showToast(XPBindMobileUtil.this.getContext().getResources().getString(R.string.password_modification_send_success));
                clickCode = true;
                getCode(tvCode);
            }
        });
    }

}
