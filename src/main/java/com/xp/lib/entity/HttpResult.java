package com.xp.lib.entity;

/**
 * The app's reply envelope: result code, message and the parsed data.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public HttpResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
