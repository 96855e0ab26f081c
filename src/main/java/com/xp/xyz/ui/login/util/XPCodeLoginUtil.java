/*
 * Sends a login code by SMS and logs the user in with that code, on top of the shared helpers in
 * XPBaseUtil. httpGetCode reads the phone field, requests a code and, on success, sets the
 * clickCode flag and starts a 60-second countdown on the button. httpCodeLogin reads the phone and
 * code fields and refuses to send anything until a code request has succeeded. On success it
 * stores the returned user data, records the sign-in and opens the main screen.
 */
package com.xp.xyz.ui.login.util;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.xp.api.util.SharedAccount;
import com.xp.api.util.UMengAnalyticsUtil;
import com.xp.core.common.tools.base.EditUtil;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.config.change.DataConfig;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/*
 * Describe: 验证码登录
 */
public class XPCodeLoginUtil extends XPBaseUtil {

    private ReciprocalUtil util;
    /**
     * Set to true only after a code request succeeds; nothing in this class sets it back to false.
     */
    private boolean clickCode;//是否点击了获取验证码

    public XPCodeLoginUtil(Context context) {
        super(context);
        clickCode=false;
        util = new ReciprocalUtil();
    }

    /**
     * 请求验证码
     */
    public void httpGetCode(final EditText editText, final Button btnCode, int regionCode) {
        final String[] editString = EditUtil.getEditsStringAutoTip(getContext(), editText);
        // A null array means the input was rejected, so no request is sent.
        if (editString == null) return;

        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(editString[0], 2, regionCode, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int ret, JSONObject bean, Object[] t) {
                ToastUtil.showToast(XPCodeLoginUtil.this.getContext().getResources().getString(R.string.toast_get_code_success));
                // Set before the countdown starts so that a later httpCodeLogin call is allowed to
                // proceed.
                clickCode=true;
                XPCodeLoginUtil.this.getCode(btnCode);
            }
        });
    }

    /**
     * 开始验证码倒计时
     */
    public void getCode(Button btnCode) {
        // Counts down 60 seconds on the given button, using the same ReciprocalUtil that
        // closeReciprocal stops.
        if (util != null)
            util.getCode(60, btnCode, getContext());
    }

    /**
     * 关闭定时任务
     */
    public void closeReciprocal() {
        // Stops the countdown started by getCode.
        if (util != null)
            util.closeReciprocal();
    }

    /**
     * 验证码登录
     */
    public void httpCodeLogin(final EditText editText, EditText editTextCode) {
        final String[] editString = EditUtil.getEditsStringAutoTip(getContext(), editText, editTextCode);
        // editString[0] holds the phone field and editString[1] the code, in the order the views
        // are passed.
        if (editString == null) return;

        if(!clickCode){
            showToast(getContext().getResources().getString(R.string.toast_please_get_code));
            return;
        }

        HttpCenter.getInstance(getContext()).getUserHttpTool().httpCodeLogin(editString[0], editString[1], new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int ret, JSONObject bean, Object[] t) {
                SharedAccount.getInstance(context).saveMobileLogin(editString[0]);
                String json = bean.optJSONObject("data").toString();
                UserData.getInstance().save(GsonUtil.gsonToBean(json, UserData.class));
                // The avatar and name are read back from UserData, so they depend on the save on
                // the line above running first.
                SharedAccount.getInstance(XPCodeLoginUtil.this.getContext()).saveAvatarAndName(UserData.getInstance().getHeadImg(), UserData.getInstance().getNickname());
                SharedAccount.getInstance(context).saveUserInfo(json);
                UMengAnalyticsUtil.onProfileSignIn("验证码", String.valueOf(UserData.getInstance().getUid()));
                DataConfig.turnToMain(context);
                // Closes the current screen after the main screen has been opened.
                XPCodeLoginUtil.this.finish();
            }
        });
    }

}
