/*
 * OkHttp interceptor that logs under tag each request's method, url and any text body, and passes
 * the request on. It then logs the reply's status and url and, when showResponse is set, up to 1
 * MiB of a text reply body.
 */
package com.xp.lib.httputil.log;

import com.xp.lib.baseutil.Logs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and its reply (code, and the body when showResponse).
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logs.i(tag, request.method() + " " + request.url());
        // Only text-like bodies are copied into a buffer and logged; multipart or binary uploads
        // are skipped by their content type.
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Logs.i(tag, "body: " + buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        // The reply's own request is logged, which after a redirect is the final url rather than
        // the first.
        Logs.i(tag, response.code() + " " + response.request().url());
        if (showResponse && response.body() != null && isText(response.body().contentType())) {
            // peekBody leaves the body unread for the caller.
            Logs.i(tag, "response: " + response.peekBody(1024 * 1024).string());
        }
        return response;
    }

    private boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
