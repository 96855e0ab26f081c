/*
 * Exercises the account, privacy and push settings on a running app against a StandInServer,
 * checking results both on screen and in the server's users collection. Each test starts its own
 * server and an AppDriver prepared with afterFirstStart(). It then reaches the settings either
 * through signedIn(...).launch() or through LoginSteps.passwordLogin. Rows of the settings lists
 * are found by their string resource text and are scrolled to and tapped through tapRow. user()
 * looks up the server's stored record by phone.
 */
package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.xp.xyz.activity.login.LoginActivity;
import com.xp.xyz.activity.login.ModifyPassActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.activity.user.AccountSettingActivity;
import com.xp.xyz.activity.user.PrivacySettingActivity;
import com.xp.xyz.activity.user.PushSettingActivity;
import com.xp.xyz.database.DataBaseUtil;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** J2: the account settings (Settings, Account): changing the password, deleting the account; the privacy and push settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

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

    /**
     * Resolves a string resource against the app under test, so rows are matched by the text the
     * running locale shows.
     */
    private static String text(int id) {
        return AppDriver.app().getString(id);
    }

    /**
     * The row is scrolled into view before the tap, as the list may not have laid it out yet.
     */
    private void tapRow(String list, int title) {
        driver.scrollTo(list, text(title));
        driver.tap(text(title));
    }

    @Test
    public void theLoginPasswordIsChangedOnTheServer() {
        driver.signedIn("13800138000").launch();
        driver.tap("llMainMine");
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131886987);
        tapRow("rvAccountSettingMenu", com.xp.xyz.R.string.change_login_pass);
        assertTrue(driver.screen(), driver.top() instanceof ModifyPassActivity);
        driver.type("etModifyPassOldPass", "abc123");
        driver.type("etModifyPassPass", "newpass1");
        driver.type("etModifyPassPassConfirm", "newpass1");
        driver.tap("btModifyPassSubmit");
        // The 600 ms wait comes before the top activity is read, giving the submit time to finish
        // and the screen time to close.
        driver.waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof AccountSettingActivity);
        // Read from the server's record, so the new password must have reached the server, not
        // only the form.
        assertEquals("newpass1", user("13800138000").get("password").getAsString());
    }

    @Test
    public void aDeletedAccountIsLoggedOutAndItsNumberIsRefusedAtLogin() {
        LoginSteps.passwordLogin(driver, "13800138000", "abc123");
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131886987);
        assertTrue(driver.screen(), driver.top() instanceof AccountSettingActivity);
        tapRow("rvAccountSettingMenu", com.xp.xyz.R.string.cancellation_account);
        // Confirms the deletion in the dialog.
        driver.tap("tvDialogOk");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        // A null token shows the local session was cleared as well as the server account.
        assertNull(DataBaseUtil.loadUserToken());
        driver.tap("llMainMine");
        driver.tap("tvMineUserName");
        // After deletion, login is tried again. The test expects to stay on LoginActivity with the
        // deleted-user message in the dialog.
        driver.tap("ivLoginCheck");
        driver.tap("btLoginSubmit");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        assertEquals(text(com.xp.xyz.R.string.app_deleted_user), ((TextView) driver.find("tvDialogMessage")).getText().toString());
    }

    @Test
    public void aPushSwitchIsKeptAndThePrivacySwitchesAreListed() {
        LoginSteps.passwordLogin(driver, "13800138000", "abc123");
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131887014);
        assertTrue(driver.screen(), driver.top() instanceof PrivacySettingActivity);
        assertTrue(driver.screen(), driver.screen().contains(text(com.xp.xyz.R.string.hide_fans_number)));
        driver.back();
        tapRow("rvSettingList", 2131887020);
        assertTrue(driver.screen(), driver.top() instanceof PushSettingActivity);
        // The switch state is read before the tap, so the test holds whichever way the setting
        // started.
        boolean before = ((CompoundButton) driver.find("switchCompat")).isChecked();
        driver.tap("switchCompat");
        driver.back();
        // The push screen is reopened before the second read, so the flipped state must have been
        // kept beyond the view that was tapped.
        tapRow("rvSettingList", 2131887020);
        assertEquals(!before, ((CompoundButton) driver.find("switchCompat")).isChecked());
    }

    /**
     * Linear search of the server's users by phone; returns the first match, or null when none has
     * this number.
     */
    private com.google.gson.JsonObject user(String phone) {
        for (JsonElement e : server.collection("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
