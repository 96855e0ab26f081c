/*
 * Splits a parsed JSON reply by its "code" field into normal or error, and turns a request failure
 * into an error call carrying an empty JSON object. Subclasses therefore see both server errors
 * and failed requests through one error method. The context must be an Activity, since both paths
 * cast it.
 */
package com.xp.xyz.listener;

import android.app.Activity;
import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * desc   : 正常和错误(不用考虑网络错误)
 */
public abstract class LoadingCodeResultListener extends LoadingResultListener {

    public LoadingCodeResultListener(Context context) {
        super(context);
    }

    abstract public void normal(int requestCode, JSONObject object, Object[] extras);

    abstract public void error(int requestCode, JSONObject object, Object[] extras);

    @Override
    public void success(int requestCode, Call call, Response response, JSONObject object, Object[] extras) {
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing()) {
            // optInt returns 0 when "code" is missing or not numeric, so a reply without a code
            // goes to normal.
            if (object.optInt("code") == 0) {
                normal(requestCode, object, extras);
            } else {
                error(requestCode, object, extras);
            }
        }
    }

    public void fail(int requestCode, Call call, Exception e, Object[] extras) {
        super.fail(requestCode, call, e, extras);
        ((Activity) context).runOnUiThread(() -> error(requestCode, new JSONObject(), extras));
    }
}
