package com.xp.xyz.http;

import android.os.Handler;
import android.os.Looper;

import com.xp.core.common.http.okhttp.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older HTTP layer: GET (query), POST and DELETE (form) and multipart requests to the legacy endpoints
 * (http/api/*CloudApi), whose replies are the {code, msg, data} envelope. The reply's JSON goes to
 * the listener on the main thread; a failed request (no answer, or no JSON) goes to its fail on
 * the network thread.
 */
public class HttpTool {

    /** The server's answer when the login has expired. */
    private static final int CODE_LOGIN_EXPIRED = 104;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void httpLoadNoNetTipGet(String url, Map<String, String> params, ResultListener listener) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(builder.build()).get().build(), listener);
    }

    public void httpLoadNoNetTipPost(String url, Map<String, String> params, ResultListener listener) {
        send(new Request.Builder().url(url).post(form(params)).build(), listener);
    }

    public void httpLoadNoNetTipDelete(String url, Map<String, String> params, ResultListener listener) {
        send(new Request.Builder().url(url).delete(form(params)).build(), listener);
    }

    /** A multipart POST: the text fields and the files (each under its part name). */
    public void httpLoadFile(String url, Map<String, String> params, Map<String, File> files, ResultListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
        }
        send(new Request.Builder().url(url).post(body.build()).build(), listener);
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return body.build();
    }

    private void send(Request request, ResultListener listener) {
        Object[] extras = new Object[0];
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail(0, call, e, extras);
                main.post(() -> listener.state(0, false, extras));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json;
                try {
                    json = new JSONObject(response.body().string());
                } catch (JSONException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                main.post(() -> {
                    if (json.optInt("code") == CODE_LOGIN_EXPIRED) {
                        listener.onOtherLogin();
                    }
                    listener.success(0, call, response, json, extras);
                    listener.state(0, true, extras);
                });
            }
        });
    }
}
