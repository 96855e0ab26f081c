/*
 * Parameter names for SMS-code, mobile-binding and password-login requests, plus the WeChat
 * authorisation scope and state.
 */
package com.xp.xyz.config;

/**
 * Description Request传递的参数
 */

public interface RequestParams {

    interface SMSCode {
        String PREFIX = "prefix";
        String DEVICE = "device";
        String PHONE = "phone";
        String TYPE = "type";
        String CODE = "code";
    }

    interface BindMobile {
        String PHONE = "phone";
        String UID = "uid";
        String PASSWORD = "password";
        String REPASSWORD = "repassword";
        String CODE = "code";
    }

    interface PasswordLogin {
        String PHONE = "phone";
        String PASS = "password";
    }

    /**
     * These are values sent to WeChat, not parameter names: snsapi_userinfo is the user-info
     * scope, and the state string is returned with the authorisation result.
     */
    interface Wechat {
        String SCOPE = "snsapi_userinfo";
        String STATE = "login_wechat";
    }
}
