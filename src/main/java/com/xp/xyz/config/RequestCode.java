/*
 * Integer codes for login requests, nested in LoginRequestCode.
 */
package com.xp.xyz.config;

public interface RequestCode {

    /**
     * 登录时的RequestCode
     */
    interface LoginRequestCode {
        int BIND_DEVICE = -2;
        int REGISTER = 201;
    }
}
