/*
 * Shows the server's "msg" text as a toast for a non-zero code. It adds an overridable
 * networkError hook for failed requests, which is queued after the inherited fail has queued its
 * error call.
 */
package com.xp.xyz.listener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xp.lib.baseutil.ToastUtil;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * desc   : 错误和网络错误
 */
public abstract class LoadingErrorResultListener extends LoadingCodeResultListener {

    public LoadingErrorResultListener(Context context) {
        super(context);
    }

    public void fail(int requestCode, Call call, Exception e, Object[] extras) {
        super.fail(requestCode, call, e, extras);
        ((Activity) context).runOnUiThread(this::networkError);
    }

    @Override
    public void error(int requestCode, JSONObject object, Object[] extras) {
        // A failed request arrives here with an empty JSONObject, so msg is empty and no toast
        // appears.
        String msg = object.optString("msg");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    public void networkError() {

    }
}
