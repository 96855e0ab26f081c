package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.activity.login.LoginActivity;
import com.xp.xyz.activity.login.ModifyPassActivity;
import com.xp.xyz.activity.login.ProtocolActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.activity.user.AboutUsActivity;
import com.xp.xyz.activity.user.AccountSettingActivity;
import com.xp.xyz.activity.user.CacheManagerActivity;
import com.xp.xyz.activity.user.SettingActivity;
import com.xp.xyz.activity.user.WechatPublicActivity;
import com.xp.xyz.database.DataBaseUtil;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** J2: the settings screens, reached from the Mine tab's settings icon with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        driver.launch();
        driver.tap("llMainMine");
        driver.tap("ivMineSetting");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(int id) {
        return AppDriver.app().getString(id);
    }

    /** Taps a row of the settings list on screen (scrolled to first). */
    private void tapRow(String list, int title) {
        driver.scrollTo(list, text(title));
        driver.tap(text(title));
    }

    @Test
    public void loggingOutClearsTheTokenAndTheMineTabShowsNoUser() {
        assertTrue(driver.screen(), driver.top() instanceof SettingActivity);
        driver.tap("btSettingLoginOut");
        driver.tap("tvDialogOk");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        assertNull(DataBaseUtil.loadUserToken());
        assertEquals(text(2131886597), ((TextView) driver.find("tvMineUserName")).getText().toString());
    }

    @Test
    public void aLanguagePickedFromTheMenuIsKeptAndShown() {
        tapRow("rvSettingList", 2131887010);
        ((WheelView<?>) driver.find("pvPickerList")).setSelection(2);
        driver.tap("tvRightMenu");
        assertEquals("en", DataBaseUtil.loadCacheParams("LANGUAGE_SELECT", String.class));
        driver.scrollTo("rvSettingList", text(2131886397));
    }

    @Test
    public void aDeletedAccountIsLoggedOutAndItsNumberIsRefusedAtLogin() {
        tapRow("rvSettingList", 2131886987);
        assertTrue(driver.screen(), driver.top() instanceof AccountSettingActivity);
        tapRow("rvAccountSettingMenu", com.xp.xyz.R.string.cancellation_account);
        driver.tap("tvDialogOk");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        assertNull(DataBaseUtil.loadUserToken());
        driver.tap("tvMineUserName");
        LoginSteps.submitMobile(driver, "13800138000");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        assertEquals(text(com.xp.xyz.R.string.app_deleted_user), ((TextView) driver.find("tvDialogMessage")).getText().toString());
    }

    @Test
    public void theLoginPasswordIsChangedOnTheServer() {
        tapRow("rvSettingList", 2131886987);
        tapRow("rvAccountSettingMenu", com.xp.xyz.R.string.change_login_pass);
        assertTrue(driver.screen(), driver.top() instanceof ModifyPassActivity);
        driver.type("etModifyPassOldPass", "abc123");
        driver.type("etModifyPassPass", "newpass1");
        driver.type("etModifyPassPassConfirm", "newpass1");
        driver.tap("btModifyPassSubmit");
        driver.waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof AccountSettingActivity);
        assertEquals("newpass1", user("13800138000").get("password").getAsString());
    }

    @Test
    public void aboutUsOpensTheServedAgreementAndTheOfficialAccount() {
        tapRow("rvSettingList", 2131886980);
        assertTrue(driver.screen(), driver.top() instanceof AboutUsActivity);
        tapRow("rvAboutUsMenu", com.xp.xyz.R.string.user_protocol);
        assertTrue(driver.screen(), driver.top() instanceof ProtocolActivity);
        driver.back();
        tapRow("rvAboutUsMenu", com.xp.xyz.R.string.wechat_public);
        assertTrue(driver.screen(), driver.top() instanceof WechatPublicActivity);
        assertTrue(driver.screen(), driver.screen().contains("Follow our official account"));
    }

    @Test
    public void theImageCacheIsMeasuredAndCleared() throws Exception {
        java.io.File dir = new java.io.File(com.xp.lib.baseutil.FileUtils.getPicturePath());
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "cached.jpg").toPath(), new byte[2 * 1024 * 1024]);
        driver.back();
        driver.tap("ivMineSetting");
        driver.scrollTo("rvSettingList", "2M");
        tapRow("rvSettingList", 2131886998);
        assertTrue(driver.screen(), driver.top() instanceof CacheManagerActivity);
        driver.tap("itemSettingButton");
        assertFalse(new java.io.File(dir, "cached.jpg").exists());
        assertTrue(driver.screen(), driver.screen().contains(text(com.xp.xyz.R.string.cleanOutSuccess)));
    }

    private com.google.gson.JsonObject user(String phone) {
        for (JsonElement e : server.collection("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
