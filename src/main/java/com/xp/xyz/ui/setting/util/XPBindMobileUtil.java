/*
 * Validates the phone-binding form and sends the bind request, after a verification code has been
 * requested through this same instance. requestCode asks the server for a code and, on a normal
 * reply, sets clickCode and starts a 60-tick countdown on the code button through the shared
 * ReciprocalUtil. httpBindMobile then checks the fields in a fixed order: all filled, passwords
 * accepted, code requested, agreement box checked. closeRequestCode stops any running countdown.
 */
package com.xp.xyz.ui.setting.util;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.xp.core.common.tools.base.EditUtil;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPBindMobileUtil extends XPBaseUtil {

    /**
     * This flag is set only after a normal code reply and never reset, so later bind attempts on
     * this instance skip the code check.
     */
    private boolean clickCode = false;
    private ReciprocalUtil util = new ReciprocalUtil();



    public XPBindMobileUtil(Context context) {
        super(context);
    }

    public void httpBindMobile(int type,
                               EditText phoneEdit, EditText pswEdit, EditText pswConfirmEdit, EditText codeEdit,
                               CheckBox box,
                               ResultCallbackListener<JSONObject> callbackListener) {
        // Null here means a field is empty. Otherwise the array follows the argument order: 0
        // phone, 1 password, 2 confirmation, 3 code.
        String[] datas = EditUtil.getEditsStringAutoTip(getContext(), phoneEdit, pswEdit, pswConfirmEdit, codeEdit);
        if (datas == null) {
            return;
        }

        // The password and its confirmation must pass EditUtil's comparison.
        if (!EditUtil.checkSamePsw(getContext(), pswEdit, pswConfirmEdit, 6)) {
            return;
        }

        if (!clickCode) {
            showToast(getContext().getResources().getString(R.string.toast_please_get_code));
            return;
        }
        if (!box.isChecked()) {
            ToastUtil.showToast(R.string.register_check_protocol);
            return;
        }

        // The code, datas[3], goes first, then the phone, password and confirmation. Only a normal
        // result or a network error reaches callbackListener, which may be null.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpBindPhone(type, datas[3], datas[0], datas[1], datas[2], getSessionId(), new LoadingErrorResultListener(getContext()){

            @Override
            public void normal(int baseCode, JSONObject jsonObject, Object[] args) {
                if (callbackListener != null) {
                    callbackListener.success(jsonObject);
                }
            }

            @Override
            public void networkError() {
                if (callbackListener != null) {
                    callbackListener.error();
                }
            }
        });
    }

    public void requestCode(EditText phoneEdit, TextView tvCode, int type) {
        String[] datas = EditUtil.getEditsStringAutoTip(getContext(), phoneEdit);
        if (datas == null) {
            return;
        }
        // The code button starts counting only after the server replies normally, so a failed
        // request leaves it usable.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetCode(datas[0], 3, type, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int baseCode, JSONObject jsonObject, Object[] args) {
                XPBindMobileUtil.this.showToast(XPBindMobileUtil.this.getContext().getResources().getString(R.string.get_code_success));
                clickCode = true;
                getCode(tvCode);
            }
        });
    }



    private void getCode(TextView tvCode) {
        // The countdown runs on the shared util instance, which closeRequestCode stops.
        util.getCode(60, tvCode, getContext());
    }

    public void closeRequestCode() {
        if (util != null) {
            util.closeAll();
        }
    }

}
