package com.xp.xyz.config.login;

import com.xp.xyz.activity.login.LoginActivity;

/**
 * Where the older screens send a user who must log in (again): the app's login screen.
 */
public final class LoginConstants {

    public static final Class<?> DIALOG_TYPE = LoginActivity.class;
    public static final Class<?> OTHER_LOGIN_DIALOG = LoginActivity.class;

    private LoginConstants() {
    }
}
