/*
 * A single shared instance wraps one OkHttpClient to send GETs, form and JSON bodies for post,
 * put, patch and delete calls, and multipart uploads, then turns each response into an HttpResult
 * for a RequestDataCallback. Public overloads add default headers and check for a system proxy. A
 * builder then encodes the body and adds httpConfig's common fields, and execute applies the
 * shared headers and enqueues the call. Each call is stored in requestHandleMap under its URL
 * without the query, so a later request to the same path can cancel it and its handler can remove
 * it when done. initHttpConfig must run before any request, since it creates the client, the
 * request map and the cache policy.
 */
package com.xp.lib.httputil;

import android.net.Proxy;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xp.lib.R;
import com.xp.lib.baseutil.AndroidUtil;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.entity.HttpResult;
import com.xp.lib.httputil.config.HttpConfig;
import com.xp.lib.httputil.log.LoggerInterceptor;
import com.xp.lib.httputil.upload.UploadRequestBody;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class HTTPCaller {

    /**
     * Created lazily by getInstance; every caller then shares its config, client, request map and
     * login flag.
     */
    private static HTTPCaller _instance;

    // 网络配置
    private HttpConfig httpConfig;

    // 网络请求对象
    private OkHttpClient client;

    // 请求队列
    private Map<String, Call> requestHandleMap = null;

    // 缓存配置
    private CacheControl cacheControl = null;

    // 是否登录
    private boolean isLogin = false;

    /**
     * Only a default HttpConfig exists here; client, requestHandleMap and cacheControl stay null
     * until initHttpConfig runs.
     */
    private HTTPCaller() {
        httpConfig = new HttpConfig();
    }

    public static HTTPCaller getInstance() {
        if (_instance == null) {
            _instance = new HTTPCaller();
        }
        return _instance;
    }

    /**
     * 请求结束后从请求队列中移除
     *
     * @param url 请求的URL
     * @param call 结束的Call
     */
    private void clear(String url, Call call) {
        int index = url.indexOf("?");
        String key = index < 0 ? url : url.substring(0, index);
        // Locking on the synchronized map itself makes the get and remove one atomic step, so a
        // put from another thread can't slip between them.
        synchronized (requestHandleMap) {
            // Only this call's own entry is removed; a newer call stored under the key stays.
            if (requestHandleMap.get(key) == call) {
                requestHandleMap.remove(key);
            }
        }
    }

    /**
     * 自动添加到请求队列
     *
     * @param url  要请求的URL
     * @param call 请求的Call
     */
    private void add(String url, Call call) {
        add(url, call, true);
    }

    /**
     * 添加到请求队列
     *
     * @param url      要请求的URL
     * @param call     请求的Call
     * @param autoStop 是否自动取消掉重复请求
     */
    private void add(String url, Call call, boolean autoStop) {
        // A null or empty URL registers nothing, so such a call can't be cancelled later.
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf("?");
            String key = index < 0 ? url : url.substring(0, index);
            // With autoStop, an earlier call under the same key is cancelled first; for example, a
            // request to /list?page=2 cancels a pending /list?page=1. Without it, the new call
            // just replaces the entry, and the old one keeps running but can no longer be
            // cancelled from here.
            if (autoStop) {
                autoCancel(key);
            }
            requestHandleMap.put(key, call);
        }
    }

    /**
     * 自动取消已有的请求
     *
     * @param key 要请求的URL
     */
    private void autoCancel(String key) {
        // 如果已有相同请求则取消上次请求
        if (requestHandleMap != null) {
            // The old entry is taken out and cancelled here; add then stores the new call under
            // the same key.
            Call call = requestHandleMap.remove(key);
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * 获取成功回调消息对象
     *
     * @param <T> 数据类型
     */
    private class CallbackMessage<T> {
        public RequestDataCallback<T> callback;
        public HttpResult<T> data;
        byte[] body;
        int status;

        /**
         * Delivery is posted again here, so together with the post in sendCallback, dataCallback
         * runs two queued hops after the response. A null callback drops the result.
         */
        public void callback() {
            if (this.callback != null) {
                UiUtil.post(() -> {
                    this.callback.dataCallback(status, data);
                });
            }
        }
    }

    /**
     * 自定义http请求结果回调对象
     *
     * @param <T> 数据类型
     */
    public class MyHttpResponseHandler<T> extends HttpResponseHandler {
        private final RequestDataCallback<T> callback;

        private final String url;

        /**
         * Exactly one of type and clazz is set, by whichever constructor ran; callBack uses clazz
         * when it is non-null and falls back to type otherwise.
         */
        private Type type;

        private Class<T> clazz;

        /**
         * Set by execute just before the call is enqueued, so callBack can tell clear which call
         * finished.
         */
        private Call call;

        MyHttpResponseHandler(Class<T> clazz, String url, RequestDataCallback<T> callback) {
            this.clazz = clazz;
            this.url = url;
            this.callback = callback;
        }

        MyHttpResponseHandler(Type type, String url, RequestDataCallback<T> callback) {
            this.type = type;
            this.url = url;
            this.callback = callback;
        }

        /**
         * Success and failure both go to callBack with the raw status; whether the request counts
         * as successful is decided later by RequestDataCallback's status list.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] body) {
            callBack(statusCode, body);
        }

        @Override
        public void onFailure(int statusCode, byte[] body) {
            callBack(statusCode, body);
        }

        /**
         * Each branch and the catch end in sendCallback, so the callback hears back even when the
         * body can't be parsed.
         */
        private void callBack(int statusCode, byte[] body) {
            try {
                // The app's server switch (SharedPreferences serverIP, as BaseUrls reads it) replaces this prefix
                String matchPrefix = new String(Base64.decode(UiUtil.getContext().getSharedPreferences("serverIP", 0)
                        .getString("serverIP", "aHR0cDovL2Nlc2hpLnhpYW95dXpob25nMTIzLmNvbQ=="), Base64.DEFAULT));
                // A second decoded address; a URL containing it anywhere also takes the envelope
                // branch.
                String matchPart = new String(Base64.decode("aHR0cHM6Ly93d3cuYm94dWV0ZWFjaC5jb20=", Base64.DEFAULT));
                // 请求结束，从请求队列中移除
                HTTPCaller.this.clear(this.url, this.call);
                // Bytes are read as UTF-8, whatever charset the response declares.
                String dataInfo = new String(body, StandardCharsets.UTF_8);
                Object t = null;
                // Lenient Gson accepts loosely formed JSON, such as unquoted names, instead of
                // throwing.
                Gson gson = new GsonBuilder().setLenient().serializeNulls().create();
                // Addresses outside both decoded prefixes are parsed whole into clazz, or into type
                // when clazz is null. Matching addresses are read as a code/msg/data envelope.
                if (!this.url.startsWith(matchPrefix) && !this.url.contains(matchPart)) {
                    try {
                        t = this.clazz != null ? gson.fromJson(dataInfo, this.clazz) : gson.fromJson(dataInfo, this.type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Here the code in HttpResult is the HTTP status and msg is empty; a Gson
                    // failure leaves data null rather than failing the request.
                    HttpResult httpResult = new HttpResult(statusCode, "", t);
                    HTTPCaller.this.sendCallback(statusCode, httpResult, body, this.callback);
                } else {
                    // 匹配的地址按 code/msg/data 格式解析结果
                    HTTPCaller.this.printLog(this.url + " " + statusCode + " " + dataInfo);
                    // A body that isn't a JSON object throws here and lands in the outer catch.
                    JSONObject json = new JSONObject(dataInfo);
                    // optInt and optString give 0 and an empty string when code or msg is absent.
                    int code = json.optInt("code");
                    String msg = json.optString("msg");
                    try {
                        // optString returns a nested object or array as its JSON text, which Gson
                        // then parses; for example {"code":0,"data":{"id":5}} gives the text
                        // {"id":5}. An absent data gives an empty string, which Gson turns into
                        // null.
                        String data = json.optString("data");
                        Object ret = data;
                        if (this.clazz == null) {
                            ret = gson.fromJson(data, this.type);
                        } else if (!this.clazz.getName().contains("String")) {
                            ret = gson.fromJson(data, this.clazz);
                        }
                        t = ret;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Code and msg come from the envelope, but sendCallback still gets the HTTP
                    // status, which dataCallback uses to choose between success and failure.
                    HttpResult httpResult = new HttpResult(code, msg, t);
                    HTTPCaller.this.sendCallback(statusCode, httpResult, body, this.callback);
                }
            } catch (Exception e) {
                // 不能格式化的结果我直接当它是网络错误
                if (HTTPCaller.this.httpConfig.isDebug()) {
                    HTTPCaller.this.printLog("自动解析错误:" + e);
                }
                // Code stays the HTTP status and data is an empty string; since dataCallback
                // judges by status, a 200 that ends up here is still delivered to onSuccess
                // carrying this error message.
                HttpResult httpResult = new HttpResult(statusCode, UiUtil.getString(R.string.network_error), "");
                HTTPCaller.this.sendCallback(statusCode, httpResult, body, this.callback);
            }
        }
    }

    /**
     * http成功回调
     *
     * @param statusCode http状态码
     * @param data       组装后的http返回结果
     * @param body       http原始返回结果
     * @param callback   回调
     */
    private <T> void sendCallback(int statusCode, HttpResult<T> data, byte[] body, RequestDataCallback<T> callback) {
        CallbackMessage<T> message = new CallbackMessage<>();
        message.body = body;
        message.status = statusCode;
        message.data = data;
        message.callback = callback;
        // Delivery is queued through UiUtil.post instead of running directly on the thread OkHttp
        // used for the response.
        UiUtil.post(message::callback);
    }

    /**
     * 检查是否使用代理
     *
     * @param callback 回调
     * @return 检测到代理时返回true
     */
    private boolean checkAgent(RequestDataCallback callback) {
        // When isAgent() is true, the proxy check is skipped and the request goes ahead.
        if (httpConfig.isAgent()) {
            return false;
        }
        String proxyHost = Proxy.getDefaultHost();
        int proxyPort = Proxy.getDefaultPort();
        // Any default proxy host with a port counts; a null host or a negative port, which the
        // platform reports when none is set, means no proxy.
        boolean ret = proxyHost != null && proxyPort >= 0;
        if (ret) {
            // onFailed is called directly with -1, bypassing sendCallback and dataCallback, so
            // this path doesn't hide the loading view.
            callback.onFailed(-1, UiUtil.getString(R.string.check_proxy));
        }
        return ret;
    }

    /**
     * Sends one in-memory file as a multipart part, followed by the common fields as text parts.
     */
    private Call postFile(String url, Header[] headers, String firstPartName, String fileName, byte[] file, HttpResponseHandler callback) {
        try {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            // 第一个参数表示服务端获取改文件的变量，第二个参数表示上传的文件名，第三个参数为文件内容
            requestBody.addFormDataPart(firstPartName, fileName, RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file));
            // The common fields are copied into a fresh list, so neither httpConfig's list nor a
            // caller's list is changed.
            List<NameValuePair> list = new ArrayList<>(2);
            list.addAll(httpConfig.getCommonField());
            for (NameValuePair pair : list) {
                requestBody.addFormDataPart(pair.getName(), pair.getValue());
            }
            RequestBody body = requestBody.build();
            Request.Builder builder = new Request.Builder();
            builder.header("content-type", "multipart/form-data");
            builder.header("consumes", "multipart/*");
            // Removes any run of apostrophes, semicolons or en dashes together with one character
            // on each side; for example, a';b inside the URL loses all four characters. A run at
            // the very start or end, with no neighbour on one side, is left alone.
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            builder.post(body);
            // execute also enqueues the call, so the returned Call is already running.
            return execute(builder, headers, callback);
        } catch (Exception e) {
            if (httpConfig.isDebug()) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onFailure(-1, e.getMessage().getBytes());
            }
            return null;
        }
    }

    private void postFile(String url, String name, Header[] headers, List<NameValuePair> list, HttpResponseHandler callback) {
        try {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");
            // Appends to the caller's own list, so reusing one list for several uploads repeats
            // the common fields.
            list.addAll(httpConfig.getCommonField());
            for (int i = 0; i < list.size(); i++) {
                NameValuePair pair = list.get(i);
                // A file pair whose path doesn't exist is dropped without an error, and the rest
                // of the form is still sent; text pairs with a null name or value are skipped the
                // same way.
                if (pair.isFile()) {
                    File file = new File(pair.getValue());
                    if (file.exists()) {
                        String fileName = Util.getFileName(pair.getValue());
                        // 第一个参数表示服务端获取改文件的变量，第二个参数表示上传的文件名
                        requestBody.addFormDataPart(pair.getName(), fileName, RequestBody.create(mediaType, file));
                    }
                } else {
                    if (pair.getName() != null && pair.getValue() != null) {
                        requestBody.addFormDataPart(pair.getName(), pair.getValue());
                    }
                }
            }
            RequestBody body = requestBody.build();
            Request.Builder builder = new Request.Builder();
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            // UploadRequestBody wraps the multipart body with the given name, which is null when
            // the four-argument public postFile is used.
            builder.post(new UploadRequestBody(body, name));
            // The Call isn't returned or stored in requestHandleMap, so a later request can't
            // auto-cancel this upload.
            execute(builder, headers, callback);
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = e.getMessage();
            if (callback != null) {
                if (errorMessage != null) {
                    callback.onFailure(-1, errorMessage.getBytes());
                } else {
                    callback.onFailure(-1, UiUtil.getString(R.string.network_error).getBytes());
                }
            }
        }
    }

    @Nullable
    private Call patchBuilder(String url, Header[] headers, List<NameValuePair> data, HttpResponseHandler callback) {
        try {
            // Common fields are appended to the caller's list, then every pair goes into a flat
            // JSON object; a repeated name keeps its last value.
            data.addAll(httpConfig.getCommonField());
            JSONObject json = new JSONObject();
            for (NameValuePair pair : data) {
                json.put(pair.getName(), pair.getValue());
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json.toString());
            Request.Builder builder = new Request.Builder();
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            builder.patch(body);
            return execute(builder, headers, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage().getBytes());
            }
            return null;
        }
    }

    private Call postBuilder(String url, Header[] headers, List<NameValuePair> requestParam, HttpResponseHandler callback) {
        try {
            // A null list becomes an empty one, so only the common fields are sent; a non-null
            // list is appended to in place.
            if (requestParam == null) {
                requestParam = new ArrayList<>(2);
            }
            requestParam.addAll(httpConfig.getCommonField());
            FormBody.Builder form = new FormBody.Builder();
            for (NameValuePair pair : requestParam) {
                // Unlike the JSON builders, a repeated name is sent twice, as separate form
                // fields.
                form.add(pair.getName(), pair.getValue());
            }
            RequestBody body = form.build();
            Request.Builder builder = new Request.Builder();
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            builder.post(body);
            return execute(builder, headers, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage().getBytes());
            }
            return null;
        }
    }

    private Call postBuilder(String url, Header[] headers, String requestParam, HttpResponseHandler callback) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // The string is sent unchanged as the JSON body; the common fields are not added on
            // this path.
            RequestBody body = RequestBody.create(JSON, requestParam);
            Request.Builder builder = new Request.Builder();
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            builder.post(body);
            return execute(builder, headers, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage().getBytes());
            }
            return null;
        }
    }

    private Call putBuilder(String url, Header[] headers, String requestParam, HttpResponseHandler callback) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // Same as the JSON postBuilder apart from the PUT method.
            RequestBody body = RequestBody.create(JSON, requestParam);
            Request.Builder builder = new Request.Builder();
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            builder.put(body);
            return execute(builder, headers, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage().getBytes());
            }
            return null;
        }
    }

    private Call deleteBuilder(String url, Header[] headers, String requestParam, HttpResponseHandler callback) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // Built the same way as the JSON postBuilder, and the body is sent with POST.
            RequestBody body = RequestBody.create(JSON, requestParam);
            Request.Builder builder = new Request.Builder();
            builder.url(url.replaceAll(".([';]+|(\u2013)+).", ""));
            builder.post(body);
            return execute(builder, headers, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage().getBytes());
            }
            return null;
        }
    }

    private Call getBuilder(String url, Header[] headers, HttpResponseHandler callback) {
        // Common fields go into the URL through Util.getMosaicParameter, since a GET has no body;
        // the query-stripping regex runs on the combined URL.
        String paramUrl = Util.getMosaicParameter(url, httpConfig.getCommonField());
        Request.Builder builder = new Request.Builder();
        builder.url(paramUrl.replaceAll(".([';]+|(\u2013)+).", ""));
        builder.get();
        return execute(builder, headers, callback);
    }

    private Call execute(Request.Builder builder, Header[] headers, Callback callback) {
        boolean hasAgent = false;
        if (headers != null) {
            for (Header header : headers) {
                builder.header(header.getName(), header.getValue());
                if (!hasAgent && header.getName().equals("User-Agent")) {
                    hasAgent = true;
                }
            }
        } else {
            builder.header("Connection", "close");
            builder.header("Accept", "*/*");
        }
        if (!hasAgent && !TextUtils.isEmpty(httpConfig.getUserAgent())) {
            builder.header("User-Agent", httpConfig.getUserAgent());
        }
        // This runs after the caller's headers are applied, so an Authorization header passed in
        // is dropped while logged out.
        if (!isLogin) {
            // 没有登录的情况下不用携带Header
            builder.removeHeader("Authorization");
        }
        builder.header("referer", "www.app.example");
        // cacheControl is set only by initHttpConfig, to no-cache and no-store; while it is null,
        // any Cache-Control header passed in is removed.
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        } else {
            builder.removeHeader("Cache-Control");
        }
        Request request = builder.build();
        // 只记录请求方法和地址，不记录请求头
        Logs.i("execute", request.method() + " " + request.url());
        Call call = client.newCall(request);
        // The handler gets its Call before enqueue, so even a very fast response passes the right
        // Call to clear.
        if (callback instanceof MyHttpResponseHandler) {
            ((MyHttpResponseHandler<?>) callback).call = call;
        }
        // enqueue returns at once; the response arrives later on an OkHttp thread through the
        // callback.
        call.enqueue(callback);
        return call;
    }

    /**
     * 打印debug日志
     *
     * @param log 日志内容
     */
    private void printLog(String log) {
        if (httpConfig.isDebug()) {
            Logs.i(httpConfig.getTagName(), log);
        }
    }

    /**
     * JSON-string POST with the default headers; an earlier call to the same path is not
     * cancelled.
     */
    public <T> void post(Class<T> clazz, String url, String prams, RequestDataCallback<T> callback) {
        post(clazz, url, httpConfig.getHeaders(), prams, callback, false);
    }

    /**
     * PUT never cancels duplicates, so concurrent PUTs to the same path all run, and the newest
     * one owns the map entry.
     */
    public <T> void put(Class<T> clazz, String url, String prams, RequestDataCallback<T> callback) {
        if (checkAgent(callback)) {
            return;
        }
        Call call = putBuilder(url, httpConfig.getHeaders(), prams, new MyHttpResponseHandler<>(clazz, url, callback));
        add(url, call, false);
    }

    /**
     * Goes through deleteBuilder, which posts the JSON body.
     */
    public <T> void delete(Class<T> clazz, String url, String prams, RequestDataCallback<T> callback) {
        delete(clazz, url, httpConfig.getHeaders(), prams, callback);
    }

    public <T> void patch(Class<T> clazz, String url, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        patch(clazz, url, httpConfig.getHeaders(), prams, callback);
    }

    public <T> void post(Class<T> clazz, String url, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        post(clazz, url, httpConfig.getHeaders(), prams, callback);
    }

    public <T> void get(Class<T> clazz, String url, RequestDataCallback<T> callback) {
        get(clazz, url, httpConfig.getHeaders(), callback);
    }

    public <T> void get(Type type, String url, RequestDataCallback<T> callback) {
        get(type, url, httpConfig.getHeaders(), callback, false);
    }

    /**
     * GET 请求
     *
     * @param url      请求地址
     * @param header   http头
     * @param callback 回调
     */
    public <T> void get(Class<T> clazz, String url, Header[] header, RequestDataCallback<T> callback) {
        get(clazz, url, header, callback, false);
    }

    /**
     * GET 请求
     *
     * @param url          请求地址
     * @param header       http头
     * @param callback     回调
     * @param isCancelable 是否自动取消掉重复请求
     */
    public <T> void get(Class<T> clazz, String url, Header[] header, RequestDataCallback<T> callback, boolean isCancelable) {
        // A detected proxy ends the request here; nothing is sent or registered.
        if (checkAgent(callback)) {
            return;
        }
        Call call = getBuilder(url, header, new MyHttpResponseHandler<>(clazz, url, callback));
        // Registered under the caller's url without its query, not under the URL with the common
        // fields appended.
        add(url, call, isCancelable);
    }

    /**
     * GET 请求
     *
     * @param url          请求地址
     * @param header       http头
     * @param callback     回调
     * @param isCancelable 是否自动取消掉重复请求
     */
    public <T> void get(Type type, String url, Header[] header, RequestDataCallback<T> callback, boolean isCancelable) {
        if (checkAgent(callback)) {
            return;
        }
        Call call = getBuilder(url, header, new MyHttpResponseHandler<>(type, url, callback));
        add(url, call, isCancelable);
    }

    /**
     * 表单 POST 请求
     *
     * @param url      请求地址
     * @param header   http头
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void post(Class<T> clazz, String url, Header[] header, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        // Delegates with isCancelable false, so two form posts to the same path both run.
        post(clazz, url, header, prams, callback, false);
    }

    /**
     * 表单 POST 请求
     *
     * @param url      请求地址
     * @param header   http头
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void post(Type type, String url, Header[] header, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        post(type, url, header, prams, callback, false);
    }

    /**
     * 表单 POST 请求
     *
     * @param url          请求地址
     * @param header       http头
     * @param prams        参数
     * @param callback     回调
     * @param isCancelable 是否自动取消掉重复请求
     */
    public <T> void post(Class<T> clazz, String url, Header[] header, List<NameValuePair> prams, RequestDataCallback<T> callback, boolean isCancelable) {
        if (checkAgent(callback)) {
            return;
        }
        Call call = postBuilder(url, header, prams, new MyHttpResponseHandler<>(clazz, url, callback));
        add(url, call, isCancelable);
    }

    /**
     * 表单 POST 请求
     *
     * @param url          请求地址
     * @param header       http头
     * @param prams        参数
     * @param callback     回调
     * @param isCancelable 是否自动取消掉重复请求
     */
    public <T> void post(Type type, String url, Header[] header, List<NameValuePair> prams, RequestDataCallback<T> callback, boolean isCancelable) {
        if (checkAgent(callback)) {
            return;
        }
        Call call = postBuilder(url, header, prams, new MyHttpResponseHandler<>(type, url, callback));
        add(url, call, isCancelable);
    }

    /**
     * JSON POST 请求
     *
     * @param url          请求地址
     * @param header       http头
     * @param prams        JSON 参数
     * @param callback     回调
     * @param isCancelable 是否自动取消掉重复请求
     */
    public <T> void post(Class<T> clazz, String url, Header[] header, String prams, RequestDataCallback<T> callback, boolean isCancelable) {
        if (checkAgent(callback)) {
            return;
        }
        // Uses the JSON-string postBuilder, so the common fields are not sent.
        Call call = postBuilder(url, header, prams, new MyHttpResponseHandler<>(clazz, url, callback));
        add(url, call, isCancelable);
    }

    /**
     * PATCH 请求
     *
     * @param url      请求地址
     * @param header   http头
     * @param prams    参数
     * @param callback 回调
     */
    private <T> void patch(Class<T> clazz, String url, Header[] header, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        if (checkAgent(callback)) {
            return;
        }
        Call call = patchBuilder(url, header, prams, new MyHttpResponseHandler<>(clazz, url, callback));
        add(url, call, false);
    }

    /**
     * DELETE 请求（以 POST 方式发送 JSON 参数）
     *
     * @param url      请求地址
     * @param header   http头
     * @param prams    JSON 参数
     * @param callback 回调
     */
    private <T> void delete(Class<T> clazz, String url, Header[] header, String prams, RequestDataCallback<T> callback) {
        if (checkAgent(callback)) {
            return;
        }
        // Duplicates are never cancelled for this call.
        Call call = deleteBuilder(url, header, prams, new MyHttpResponseHandler<>(clazz, url, callback));
        add(url, call, false);
    }

    /**
     * 表单 POST 请求，使用默认http头
     *
     * @param url      请求地址
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void post(Type type, String url, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        post(type, url, httpConfig.getHeaders(), prams, callback);
    }

    /**
     * GET 请求，参数由对象的字段生成
     *
     * @param url      请求地址
     * @param prams    参数对象
     * @param callback 回调
     */
    public <T> void get(Class<T> clazz, String url, Object prams, RequestDataCallback<T> callback) {
        // Bean fields with null or empty values are left out, and the query is built before get
        // adds the headers and common fields.
        List<NameValuePair> pairs = HttpMakeParamsUtil.getParams(prams);
        String paramUrl = Util.getMosaicParameter(url, pairs);
        get(clazz, paramUrl, httpConfig.getHeaders(), callback);
    }

    /**
     * GET 请求，参数拼接到地址上
     *
     * @param url      请求地址
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void get(Class<T> clazz, String url, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        String paramUrl = Util.getMosaicParameter(url, prams);
        get(clazz, paramUrl, httpConfig.getHeaders(), callback);
    }

    /**
     * GET 请求，参数拼接到地址上
     *
     * @param url      请求地址
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void get(Type type, String url, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        String paramUrl = Util.getMosaicParameter(url, prams);
        get(type, paramUrl, httpConfig.getHeaders(), callback, false);
    }

    /**
     * GET 请求，使用默认http头
     *
     * @param url      请求地址
     * @param callback 回调
     */
    public <T> void getOutHttp(Class<T> clazz, String url, RequestDataCallback<T> callback) {
        get(clazz, url, httpConfig.getHeaders(), callback);
    }

    /**
     * 上传文件
     *
     * @param url           请求地址
     * @param headers       http头
     * @param firstPartName 文件字段名
     * @param fileName      文件名
     * @param file          文件内容
     * @param callback      回调
     */
    private <T> void postFile(Class<T> clazz, String url, Header[] headers, String firstPartName, String fileName, byte[] file, RequestDataCallback<T> callback) {
        // Registered with add(url, call), which cancels any pending call under the same path;
        // unlike the get and post entry points, no proxy check is made here.
        Call call = postFile(url, headers, firstPartName, fileName, file, new MyHttpResponseHandler<>(clazz, url, callback));
        add(url, call);
    }

    /**
     * 上传文件
     *
     * @param url           请求地址
     * @param firstPartName 文件字段名
     * @param fileName      文件名
     * @param file          文件内容
     * @param callback      回调
     */
    public <T> void postFile(Class<T> clazz, String url, String firstPartName, String fileName, byte[] file, RequestDataCallback<T> callback) {
        postFile(clazz, url, httpConfig.getHeaders(), firstPartName, fileName, file, callback);
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param name     传给上传请求体的名称
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void postFile(Class<T> classOfT, String url, String name, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        // Uploads from this overload are not registered, so a later request can't cancel them.
        postFile(url, name, httpConfig.getHeaders(), prams,
                new MyHttpResponseHandler<>(classOfT, url, callback));
    }

    /**
     * 上传文件
     *
     * @param url      请求地址
     * @param prams    参数
     * @param callback 回调
     */
    public <T> void postFile(Class<T> classOfT, String url, List<NameValuePair> prams, RequestDataCallback<T> callback) {
        postFile(url, null, httpConfig.getHeaders(), prams,
                new MyHttpResponseHandler<>(classOfT, url, callback));
    }

    /**
     * 获取开发配置
     *
     * @return 获取开发配置
     */
    public HttpConfig getHttpConfig() {
        return httpConfig;
    }

    /**
     * 设置开发配置
     *
     * @param httpConfig 开发配置
     */
    public void setHttpConfig(HttpConfig httpConfig) {
        // Replacing the config after initHttpConfig leaves the client's timeouts and the OS header
        // on the old config, so it should be set first.
        this.httpConfig = httpConfig;
    }

    /**
     * 初始化开发配置
     */
    public void initHttpConfig() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every timeout from the config is read as seconds.
        builder.connectTimeout(httpConfig.getConnectTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(httpConfig.getWriteTimeout(), TimeUnit.SECONDS);
        builder.readTimeout(httpConfig.getReadTimeout(), TimeUnit.SECONDS);
        builder.addInterceptor(new LoggerInterceptor("XW", true));
        this.client = builder.build();
        // The OS header value is app version, device model and system version, joined by commas.
        this.httpConfig.addHeader("OS", AndroidUtil.getAppVersion() + "," + AndroidUtil.getSystemModel() + "," + AndroidUtil.getSystemVersion());
        // A synchronized map, because add runs on the requesting thread while clear runs on
        // OkHttp's callback threads; calling initHttpConfig again replaces it and drops every
        // tracked call.
        this.requestHandleMap = Collections.synchronizedMap(new HashMap<>());
        // With no-cache and no-store, execute attaches a Cache-Control header forbidding cached
        // answers to every request.
        this.cacheControl = new CacheControl.Builder().noCache().noStore().build();
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * execute reads this on each request; while it is false, Authorization headers are removed.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }
}
