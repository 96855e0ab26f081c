/*
 * Receives each finished request's HttpResult from HTTPCaller, hides the current loading view if
 * asked, and routes the result to onSuccess or onFailed by HTTP status; subclasses override those
 * hooks.
 */
package com.xp.lib.httputil;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.R;
import com.xp.lib.baseutil.LibLoader;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.entity.HttpResult;

import java.util.Arrays;
import java.util.List;

/**
 * 网络请求的回调方法。
 */
public abstract class RequestDataCallback<T> {
    /**
     * 成功代码列表
     */
    private final List<Integer> successCode = Arrays.asList(200, 201, 204);

    /**
     * 返回结果解析为json对象成功
     *
     * @param status 原始http结果状态
     * @param data   返回结果实体类
     */
    void dataCallback(int status, HttpResult<T> data) {
        // True by default; passing false to the constructor keeps the loading view showing.
        if(this.isCloseLoadingView){
            // http请求结束那么应该停止请求动画界面
            AppCompatActivity activity = LibLoader.getCurrentActivity();
            if(activity instanceof BaseActivity){
                ((BaseActivity) activity).hideLoadingView();
            }
        }
        // Success depends only on the HTTP status (200, 201 or 204), not on HttpResult's code, so
        // a 200 carrying an error code in its envelope still reaches onSuccess.
        if(successCode.contains(status)){
            try {
                // This resolves to onSuccess(HttpResult); an exception thrown there becomes
                // onFailed with the network error message.
                this.onSuccess(data);
            } catch (Exception e){
                e.printStackTrace();
                data.setMsg(UiUtil.getString(R.string.network_error));
                resultFailed(data);
            }
        } else {
            resultFailed(data);
        }
        // 自动退出登录
        if(data != null && data.getCode() == 104){
            UiUtil.post(UiUtil.logout);
        }
    }

    /**
     * 错误回调。
     *
     * @param data 返回结果实体类
     */
    private void resultFailed(HttpResult<T> data) {
        if (data != null) {
            String msg = data.getMsg();
            // An empty message is replaced with network_params_error, and a null result reports
            // -1.
            onFailed(data.getCode(), TextUtils.isEmpty(msg) ? UiUtil.getString(R.string.network_params_error) : msg);
        } else {
            onFailed(-1, UiUtil.getString(R.string.network_params_error));
        }
    }

    /**
     * 通信失败回调
     *
     * @param code 错误码。
     * @param msg  错误描述信息。
     */
    public void onFailed(int code, String msg) {
    }

    public void onSuccess(T data) {
    }

    /**
     * 响应成功回调
     *
     * @param result 返回结果实体类
     */
    public void onSuccess(HttpResult<T> result) {
    }

    /*
    请求结束时是否关闭loading view
     */
    private boolean isCloseLoadingView = true;

    public RequestDataCallback(){

    }

    public RequestDataCallback(boolean isCloseLoadingView){
        this.isCloseLoadingView = isCloseLoadingView;
    }
}
