package com.xp.xyz.login;

import android.widget.TextView;

import host.AppDriver;
import org.robolectric.shadows.ShadowToast;

/** Steps the login tests share: reaching the login screen as a user does, the SMS code login, the last toast. */
final class LoginSteps {

    private LoginSteps() {
    }

    /** The text of the last toast (the app's toasts are a text view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** From the launcher to the login screen: the Mine tab, then the user name. The phone-state
     *  permission the login screen asks for is allowed, as the user would in the system's dialog. */
    static void openLogin(AppDriver driver) {
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        driver.launch();
        driver.tap("llMainMine");
        driver.tap("tvMineUserName");
    }

    /** From the launcher, logged in with the password screen; ends on the main screen's Mine tab. */
    static void passwordLogin(AppDriver driver, String mobile, String password) {
        openLogin(driver);
        driver.tap("ivLoginTypePassword");
        driver.type("etPasswordLoginPhone", mobile);
        driver.type("etPasswordLoginPassword", password);
        driver.tap("ivLoginCheck");
        driver.tap("btPasswordLoginSubmit");
    }

    /** On the login screen: the number typed, the agreement ticked, submitted. */
    static void submitMobile(AppDriver driver, String mobile) {
        driver.type("etLoginMobile", mobile);
        driver.tap("ivLoginCheck");
        driver.tap("btLoginSubmit");
    }

    /** On the SMS code screen: a code requested, then the given code sent (null: the one the server made). */
    static void enterCode(AppDriver driver, String mobile, String code) {
        driver.tap("tvSMSCodeGetCode");
        driver.type("etSMSCodeVerifyCode", code != null ? code : driver.server.lastSmsCode(mobile));
        driver.tap("btSMSCode");
    }
}
