package com.xp.xyz.callback;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * A ResultJsonCallback that reports every failure the same way: an error code from the server
 * (after its msg is shown, unless showMsg is false) or no answer at all both call error(), on the
 * main thread.
 */
public abstract class ErrorJsonCallback extends ResultJsonCallback {

    private final boolean showMsg;

    public ErrorJsonCallback(Context context) {
        this(context, true);
    }

    public ErrorJsonCallback(Context context, boolean showMsg) {
        super(context);
        this.showMsg = showMsg;
    }

    public void error() {
    }

    @Override
    public void error(int code, JSONObject object, Object[] errorArgs) {
        if (showMsg) {
            super.error(code, object, errorArgs);
        }
        error();
    }

    @Override
    public void fail(int requestCode, Call call, Exception e, Object[] extras) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(this::error);
        }
    }
}
