/*
 * Generic callback with a required success(T) and an optional no-op error().
 */
package com.xp.xyz.listener;

/**
 * desc   : 网络请求回调
 */
public abstract class ResultCallbackListener<T> {

    public abstract void success(T t);

    public void error(){

    }
}
