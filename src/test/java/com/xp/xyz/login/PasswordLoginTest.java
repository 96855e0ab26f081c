/*
 * Tests password login against a StandInServer. setUp brings every test to the password login
 * screen with 13800138000 typed and the agreement ticked. Each test then only enters a password or
 * takes the forgotten-password path. Results are read from the top activity, the token cached in
 * the app's database, the last toast and the server's users collection.
 */
package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.login.PasswordLoginActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.database.DataBaseUtil;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** B2: logging in with the mobile number and the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
        LoginSteps.openLogin(driver);
        driver.tap("ivLoginTypePassword");
        driver.type("etPasswordLoginPhone", "13800138000");
        driver.tap("ivLoginCheck");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRightPasswordLogsInAndTheMineTabShowsTheUser() {
        // abc123 is the password the other tests also use to log this number in.
        driver.type("etPasswordLoginPassword", "abc123");
        driver.tap("btPasswordLoginSubmit");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        assertNotNull(DataBaseUtil.loadUserToken());
        assertEquals("Li Ming", ((TextView) driver.find("tvMineUserName")).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        driver.type("etPasswordLoginPassword", "abc999");
        driver.tap("btPasswordLoginSubmit");
        // Staying on PasswordLoginActivity with no token cached shows the refusal left the session
        // empty.
        assertTrue(driver.screen(), driver.top() instanceof PasswordLoginActivity);
        // The expected text is the server's message, shown as a toast read through
        // LoginSteps.toast().
        assertEquals("Wrong password", LoginSteps.toast());
        assertNull(DataBaseUtil.loadUserToken());
    }

    /** A forgotten password: the number's SMS code is checked, then a new password is set and logs in. */
    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        driver.tap("tvPasswordLoginForgetPass");
        // Null makes enterCode read the code the server generated for this number.
        LoginSteps.enterCode(driver, "13800138000", null);
        driver.type("etPasswordSettingPass", "newpass1").type("etPasswordSettingPassConfirm", "newpass1");
        // The dialog that follows the new password is dismissed with Cancel, and the test still
        // expects the main screen.
        driver.tap("ivLoginCheck").tap("btPasswordSettingSubmit").tap("tvDialogCancel");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        assertNotNull(DataBaseUtil.loadUserToken());
        // The new password is checked in the server's record for this number.
        for (com.google.gson.JsonElement u : server.collection("users")) {
            if ("13800138000".equals(u.getAsJsonObject().get("phone").getAsString())) assertEquals("newpass1", u.getAsJsonObject().get("password").getAsString());
        }
    }
}
