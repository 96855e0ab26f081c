package com.xp.core.common.http.okhttp;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What a request of the older HTTP layer (com.xp.xyz.http.HttpTool) reports: the reply's JSON on
 * the main thread, or the failure on the network thread, then whether it succeeded.
 */
public interface ResultListener {

    void success(int requestCode, Call call, Response response, JSONObject object, Object[] extras);

    void fail(int requestCode, Call call, Exception e, Object[] extras);

    void state(int requestCode, boolean isSuccess, Object[] extras);

    /** The server answered that the login has expired (code 104). */
    void onOtherLogin();
}
