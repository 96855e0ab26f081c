package com.xp.xyz.callback;

import android.app.Activity;
import android.content.Context;

import com.xp.frame.base.BaseActivity;

import okhttp3.Call;

/**
 * A ResultJsonCallback that also reports a request that got no answer (networkError, on the main
 * thread) and shows the screen's loading dialog while the request runs, unless isShowLoading says
 * not to.
 */
public abstract class HttpResponseCallback extends ResultJsonCallback {

    public HttpResponseCallback(Context context) {
        super(context);
        if (context instanceof BaseActivity && isShowLoading()) {
            ((BaseActivity) context).showLoading();
        }
    }

    protected boolean isShowLoading() {
        return true;
    }

    public void networkError() {
    }

    @Override
    public void fail(int requestCode, Call call, Exception e, Object[] extras) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(this::networkError);
        }
    }

    @Override
    public void state(int requestCode, boolean isSuccess, Object[] extras) {
        if (getContext() instanceof BaseActivity && isShowLoading()) {
            ((BaseActivity) getContext()).dismissLoading();
        }
    }
}
