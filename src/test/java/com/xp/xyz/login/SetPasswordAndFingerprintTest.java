package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.xp.xyz.activity.login.FingerprintSettingActivity;
import com.xp.xyz.activity.login.PasswordSettingActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.FingerprintOpen;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import standin.StandInServer;

/** B2 (set a password) and B3 (fingerprint login setup): a number that logged in with a code on this
 *  phone logs in with one tap next time, is asked for a password, then offered fingerprint login. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordAndFingerprintTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
        // the phone: its id, and a fingerprint sensor with an enrolled finger
        Settings.Secure.putString(AppDriver.app().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-of-the-test");
        ((ShadowBiometricManager) Shadow.extract(AppDriver.app().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aKnownPhoneSetsAPasswordThenFingerprintLogin() {
        LoginSteps.openLogin(driver);
        LoginSteps.submitMobile(driver, "13712345678");
        LoginSteps.enterCode(driver, "13712345678", null);
        driver.tap("ivMineSetting");
        driver.tap("btSettingLoginOut");
        driver.tap("tvDialogOk");
        // the next login on this phone: one tap, then a password is asked for
        driver.tap("llMainMine");
        driver.tap("tvMineUserName");
        driver.tap("ivLoginCheck");
        driver.tap("btLoginSubmit");
        assertTrue(driver.screen(), driver.top() instanceof PasswordSettingActivity);
        driver.type("etPasswordSettingPass", "secret12");
        driver.type("etPasswordSettingPassConfirm", "secret12");
        // refused while the agreement is unticked: no loading left over the screen
        driver.tap("btPasswordSettingSubmit");
        assertSame(driver.screen(), driver.top().getWindow().getDecorView(), AppDriver.roots().get(AppDriver.roots().size() - 1));
        driver.tap("ivLoginCheck");
        driver.tap("btPasswordSettingSubmit");
        assertEquals("secret12", user("13712345678").get("password").getAsString());
        driver.tap("tvDialogOk");
        assertTrue(driver.screen(), driver.top() instanceof FingerprintSettingActivity);
        driver.tap("ivFingerprintSettingImage").touchFingerprint(true);
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        assertTrue(DataBaseUtil.loadCacheParams("FINGERPRINT_OPEN", FingerprintOpen.class).isOpen());
        assertNotNull(DataBaseUtil.loadUserToken());
        // J2: turned off again in the account settings, with no finger asked for
        driver.tap("llMainMine").tap("ivMineSetting").scrollTo("rvSettingList", "Account Settings").tap("Account Settings");
        driver.tap("switchCompat");
        assertNull(AppDriver.fingerprintPrompt());
        assertFalse(DataBaseUtil.loadCacheParams("FINGERPRINT_OPEN", FingerprintOpen.class).isOpen());
    }

    private com.google.gson.JsonObject user(String phone) {
        for (JsonElement e : server.collection("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
