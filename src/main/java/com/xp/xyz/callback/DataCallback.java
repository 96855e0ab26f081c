package com.xp.xyz.callback;

/**
 * What a request helper (utils/request/*Util) hands its screen: the parsed data, or that the
 * request failed.
 */
public abstract class DataCallback<T> {

    public abstract void onSuccess(T data);

    public void onError() {
    }

    public void onFailure() {
    }
}
