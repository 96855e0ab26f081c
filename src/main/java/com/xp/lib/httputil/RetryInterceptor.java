/*
 * Logs each outgoing request and its response around a single chain.proceed call, under one fixed
 * log tag. intercept first writes the method, URL, any headers and, when the body declares a
 * content type, the body text. It then proceeds and writes the response's URL, code, protocol and
 * message, and returns that same response unchanged. Exceptions raised while logging are caught,
 * so they do not abort the call.
 */
package com.xp.lib.httputil;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xp.lib.baseutil.Logs;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 请求日志打印
 */
public class RetryInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        logForRequest(request);
        // The request is logged before proceed and the response after it; logForResponse hands
        // back the response object the chain produced.
        return logForResponse(chain.proceed(request));
    }

    private final int maxRetry;
    private static final String tag = "CQ_HTTP_LOG";

    /**
     * Package-private, so instances can only be created from within com.xp.lib.httputil.
     */
    RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8. An IOException during
     * the write yields a fixed placeholder string. It is only called after logForRequest has
     * checked that the body is non-null.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    /**
     * A media type counts as text when its main type is text or its subtype is json, xml, html or
     * webviewhtml. For example, application/json gives true and image/png gives false.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype().equals("json") ||
                mediaType.subtype().equals("xml") ||
                mediaType.subtype().equals("html") ||
                mediaType.subtype().equals("webviewhtml")) {
            return true;
        } else {
            return false;
        }
    }

    private void logForRequest(Request request) {
        try {
            String url = request.url().toString();

            Headers headers = request.headers();
            Logs.e(tag, "========request'log=======");
            Logs.e(tag, "method : " + request.method());
            Logs.e(tag, "url : " + url);
            // The header line is written only when at least one header is present.
            if (headers.size() > 0) {
                Logs.e(tag, "headers : " + headers.toString());
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                // A body with a null content type is skipped entirely, so neither its type nor its
                // content is logged.
                if (mediaType != null) {
                    Logs.e(tag, "requestBody's contentType : " + mediaType.toString());

                    Logs.e(tag, "requestBody's content : " + bodyToString(request));
                }
            }
            Logs.e(tag, "========request'log=======end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Response logForResponse(Response response) {
        try {
            Logs.e(tag, "========response'log=======");
            // The builder copy is only read, never returned. The original response goes back to
            // the chain and its body is not touched here.
            Response clone = response.newBuilder().build();
            Logs.e(tag, "url : " + clone.request().url());
            Logs.e(tag, "code : " + clone.code());
            Logs.e(tag, "protocol : " + clone.protocol());
            // The message line is skipped when the message is null or empty.
            if (!TextUtils.isEmpty(clone.message())) {
                Logs.e(tag, "message : " + clone.message());
            }
            Logs.e(tag, "========response'log=======end");
            return response;
        } catch (Exception e) {
            return response;
        }
    }
}
