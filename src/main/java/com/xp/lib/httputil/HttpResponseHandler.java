package com.xp.lib.httputil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback that hands the raw reply on as status, headers and body bytes. A 2xx reply goes
 * to onSuccess, any other reply to onFailure with its status; a call that fails without a reply
 * (no connection, cancelled) goes to onFailure with status -1.
 */
public abstract class HttpResponseHandler implements Callback {

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] body);

    public abstract void onFailure(int statusCode, byte[] body);

    @Override
    public void onFailure(Call call, IOException e) {
        String msg = e.getMessage();
        onFailure(-1, msg == null ? new byte[0] : msg.getBytes());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        byte[] body = responseBody == null ? new byte[0] : responseBody.bytes();
        if (response.isSuccessful()) {
            Headers headers = response.headers();
            Header[] array = new Header[headers.size()];
            for (int i = 0; i < headers.size(); i++) {
                array[i] = new Header(headers.name(i), headers.value(i));
            }
            onSuccess(response.code(), array, body);
        } else {
            onFailure(response.code(), body);
        }
    }
}
