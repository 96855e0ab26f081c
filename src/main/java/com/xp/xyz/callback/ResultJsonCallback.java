/*
 * Splits each reply from the older HTTP layer into two hooks that a screen implements, and keeps
 * the Context it was built with for toasts, dialogs and subclasses. The remaining ResultListener
 * calls, fail and state, do nothing here. Subclasses override them to react to a request that got
 * no answer or to the end of a request.
 */
package com.xp.xyz.callback;

import android.content.Context;
import android.text.TextUtils;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.config.login.LoginConstants;
import com.xp.xyz.utils.common.DialogUtil;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A reply of the older HTTP layer read as the envelope: code 0 goes to normal, any other code to
 * error (which shows the server's msg).
 */
public abstract class ResultJsonCallback implements ResultListener {

    private final Context context;

    public ResultJsonCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void normal(int code, JSONObject object, Object[] errorArgs);

    /**
     * When msg is missing or empty, optString gives an empty text and no toast is shown. object
     * must not be null here.
     */
    public void error(int code, JSONObject object, Object[] errorArgs) {
        String msg = object.optString("msg");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void success(int requestCode, Call call, Response response, JSONObject object, Object[] extras) {
        // optInt gives 0 when "code" is absent or not a number, so a reply without a code is
        // handled as a success.
        int code = object.optInt("code");
        if (code == 0) {
            normal(code, object, extras);
        } else {
            error(code, object, extras);
        }
    }

    @Override
    public void fail(int requestCode, Call call, Exception e, Object[] extras) {
    }

    @Override
    public void state(int requestCode, boolean isSuccess, Object[] extras) {
    }

    /**
     * Opens the other-login dialog from DialogUtil, keyed by LoginConstants.OTHER_LOGIN_DIALOG, on
     * the context given at construction.
     */
    @Override
    public void onOtherLogin() {
        DialogUtil.getInstance(context, LoginConstants.OTHER_LOGIN_DIALOG).showOtherLoginDialog();
    }
}
