/*
 * Checks the login screen's side paths against a StandInServer. These are the agreement page
 * loaded from the server, the message shown when the chosen sign-in app is absent, and what
 * happens when a cached token is unknown to the server. Each test starts from afterFirstStart().
 * The first two reach login through LoginSteps.openLogin, while the third caches a user before
 * launching.
 */
package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import com.xp.xyz.activity.login.LoginActivity;
import com.xp.xyz.activity.login.ProtocolLoginActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;

/** The login screen's other ways: the agreement page (B5), WeChat sign-in (B4), and a token the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAgreementIsTheServedPageAndAgreeingReturnsToLogin() {
        LoginSteps.openLogin(driver);
        driver.tap("tvLoginProtocol");
        assertTrue(driver.screen(), driver.top() instanceof ProtocolLoginActivity);
        WebView page = (WebView) driver.find("wvProtocol");
        // The page URL must be exactly the server's base URL plus user_agreement.html, read from
        // Robolectric's shadow of the WebView.
        assertEquals(server.baseUrl() + "user_agreement.html", Shadows.shadowOf(page).getLastLoadedUrl());
        driver.tap("tvConfirm");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
    }

    @Test
    public void weChatSignInWithoutWeChatShowsTheAppsMessage() {
        LoginSteps.openLogin(driver);
        driver.tap("ivLoginCheck");
        driver.tap("ivLoginTypeWechat");
        assertEquals(AppDriver.app().getString(com.xp.xyz.R.string.app_no_wechat), LoginSteps.toast());
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
    }

    @Test
    public void anExpiredTokenIsClearedAndTheDialogLeadsToLogin() {
        // Uid 1001 with a token the server never issued is cached before launch, so the startup
        // token check is what refuses it.
        UserInfo user = new UserInfo();
        user.setUid(1001);
        user.setToken("a-token-the-server-never-issued");
        DataBaseUtil.cacheUserInfo(user);
        // Granted before launch, as LoginSteps.openLogin does for the other tests.
        Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        driver.launch();                                        // the main screen checks the token as it starts
        // Null means the refused token was removed from the local database before the dialog
        // appeared.
        assertNull(DataBaseUtil.loadUserToken());
        assertEquals(AppDriver.app().getString(com.xp.xyz.R.string.app_token_expired),
                ((TextView) driver.find("tvDialogMessage")).getText().toString());
        driver.tap("tvDialogOk");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        // Backing out of login lands on MainActivity, which stayed beneath it.
        driver.back();
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
    }
}
