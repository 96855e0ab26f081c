/*
 * Drives the SMS login flow under Robolectric against a StandInServer that setUp starts and
 * tearDown stops around every test. Each test walks the LoginSteps helpers from the login screen
 * to the code screen. It then checks which activity is on top, whether a user token is stored and
 * which toast the app showed. The code tests read the issued code back from the server and age it
 * there to reach the expired-code branch.
 */
package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.login.LoginActivity;
import com.xp.xyz.activity.login.SMSCodeActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.database.DataBaseUtil;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** B1: logging in (or registering) with a mobile number and an SMS code, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // A new server is made for each test with port argument 0, unlike the legacy-screen tests
        // that pass ReviewTest.LEGACY_PORT.
        server = new StandInServer(0).start();
        // No signedIn call here, unlike the shop tests, so each flow starts at the login screen
        // with no chosen user.
        driver = new AppDriver(server).afterFirstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewNumberRegistersWithTheSmsCodeAndTheMineTabShowsTheUser() {
        LoginSteps.openLogin(driver);
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        LoginSteps.submitMobile(driver, "13712345678");
        assertTrue(driver.screen(), driver.top() instanceof SMSCodeActivity);
        LoginSteps.enterCode(driver, "13712345678", null);
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        assertNotNull(DataBaseUtil.loadUserToken());
        // The expected name is User followed by the number's last four digits: 13712345678 gives
        // User5678.
        assertEquals("User5678", ((TextView) driver.find("tvMineUserName")).getText().toString());
    }

    @Test
    public void anEmptyNumberCannotBeSubmittedAndAMalformedOneIsRefused() {
        LoginSteps.openLogin(driver);
        // The wait lets the login screen settle before the submit button's disabled state is read
        // with no number typed.
        driver.waitMillis(500);
        assertFalse(driver.find("btLoginSubmit").isEnabled());
        // A number with a dash and too few digits is submitted, so the screen must stay on
        // LoginActivity with the refusal toast.
        LoginSteps.submitMobile(driver, "138-0013");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        assertEquals("Please enter a valid mobile number", LoginSteps.toast());
    }

    @Test
    public void aWrongOrAnExpiredCodeIsRefusedWithTheAppsMessage() {
        LoginSteps.openLogin(driver);
        LoginSteps.submitMobile(driver, "13712345678");
        String sent = null;
        LoginSteps.enterCode(driver, "13712345678", "000000");
        // The code is read only after the wrong code was entered, so it holds the code the server
        // issued for this number.
        sent = server.lastSmsCode("13712345678");
        if ("000000".equals(sent)) return;   // one in a million: the wrong code was the right one
        assertEquals("Wrong verification code", LoginSteps.toast());
        // Aging the issued code by 6 on the server side pushes it past its lifetime, so retyping
        // the same correct code must hit the expired branch.
        server.ageSmsCode("13712345678", 6);
        driver.type("etSMSCodeVerifyCode", sent);
        driver.tap("btSMSCode");
        assertEquals("The verification code has expired", LoginSteps.toast());
        assertTrue(driver.screen(), driver.top() instanceof SMSCodeActivity);
        // Neither refusal may leave a stored token behind.
        assertNull(DataBaseUtil.loadUserToken());
    }
}
