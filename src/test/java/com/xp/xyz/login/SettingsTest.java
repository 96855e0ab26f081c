/*
 * Exercises the settings screens with 13800138000 signed in, checking logout, the language choice,
 * About Us and the image cache. setUp launches the app and opens the settings from the Mine tab,
 * so each test begins there. Rows are reached through tapRow by their string resource text.
 * Results come from the token and cached parameters in the app's database, the adapters and views
 * on screen, and files in the picture folder.
 */
package com.xp.xyz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.activity.login.ProtocolActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.activity.user.AboutUsActivity;
import com.xp.xyz.activity.user.CacheManagerActivity;
import com.xp.xyz.activity.user.SettingActivity;
import com.xp.xyz.activity.user.WechatPublicActivity;
import com.xp.xyz.bean.login.UserData;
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
        // afterFirstStart and signedIn configure the driver before launch(), so the settings open
        // for a logged-in user.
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
        // With no user, the name view shows this resource text instead of a name.
        assertEquals(text(2131886597), ((TextView) driver.find("tvMineUserName")).getText().toString());
    }

    @Test
    public void theOlderScreensLogoutLeavesNoUserLoggedIn() {
        // Works on UserData directly, with no screen involved. Clearing it must end the login and
        // also remove the cached token.
        UserData.getInstance().clear();
        assertFalse(UserData.getInstance().isLogin());
        assertNull(DataBaseUtil.loadUserToken());
    }

    @Test
    public void aLanguagePickedFromTheMenuIsKeptAndShown() {
        tapRow("rvSettingList", 2131887010);
        ((WheelView<?>) driver.find("pvPickerList")).setSelection(2);
        driver.tap("tvRightMenu");
        // The choice is kept under LANGUAGE_SELECT in the cache parameters.
        assertEquals("en", DataBaseUtil.loadCacheParams("LANGUAGE_SELECT", String.class));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) driver.find("rvSettingList");
        // Item 2 of the settings adapter must now show, as its value, the same text the Indonesian
        // test turns the wheel to for English.
        assertEquals(text(2131886397), ((com.xp.xyz.adapter4.SettingAdapter) list.getAdapter()).getItem(2).getValue());
    }

    @Test
    public void indonesianPickedInTheSettingsShowsOnTheScreensUntilEnglishIsPicked() {
        tapRow("rvSettingList", 2131887010);
        // The wheel is turned to the item whose text is this resource in the current locale.
        driver.turnWheel("pvPickerList", text(2131886476));
        driver.tap("tvRightMenu");
        driver.back();
        driver.tap("llMainMine");
        // Penggemar appearing on the Mine tab shows the Indonesian resources are in use.
        assertTrue(driver.screen(), driver.screen().contains("Penggemar"));
        com.xp.xyz.order.ShopSteps.openMineMenu(driver, "Kurs");     // the exchange rates name the countries in Indonesian too
        assertEquals("Tiongkok", ((TextView) driver.find("tvBottomCountryName")).getText().toString());
        // The settings icon is scrolled into view in nsvMineContent before it is tapped again.
        driver.back().scrollTo("nsvMineContent", "ivMineSetting");
        driver.tap("ivMineSetting");
        tapRow("rvSettingList", 2131887010);
        driver.turnWheel("pvPickerList", text(2131886397));
        driver.tap("tvRightMenu");
        driver.back();
        driver.tap("llMainMine");
        // Both conditions are needed: Fans present and Penggemar gone shows the switch back
        // replaced every Indonesian text checked here.
        assertTrue(driver.screen(), driver.screen().contains("Fans") && !driver.screen().contains("Penggemar"));
    }

    @Test
    public void aboutUsOpensTheServedAgreementAndTheOfficialAccount() {
        tapRow("rvSettingList", 2131886980);
        assertTrue(driver.screen(), driver.top() instanceof AboutUsActivity);
        tapRow("rvAboutUsMenu", com.xp.xyz.R.string.user_protocol);
        assertTrue(driver.screen(), driver.top() instanceof ProtocolActivity);
        // Only the prefix is checked, so any page served by this server passes.
        assertTrue(driver.screen(), org.robolectric.Shadows.shadowOf((android.webkit.WebView) driver.find("wvProtocol")).getLastLoadedUrl().startsWith(server.baseUrl()));
        driver.back();
        tapRow("rvAboutUsMenu", com.xp.xyz.R.string.wechat_public);
        assertTrue(driver.screen(), driver.top() instanceof WechatPublicActivity);
        assertTrue(driver.screen(), driver.screen().contains("Follow our official account"));
    }

    @Test
    public void theImageCacheIsMeasuredAndCleared() throws Exception {
        // Two mebibytes of zeros in the picture folder should make the cache size read 2M.
        java.io.File dir = new java.io.File(com.xp.lib.baseutil.FileUtils.getPicturePath());
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "cached.jpg").toPath(), new byte[2 * 1024 * 1024]);
        // The settings are left and reopened after the file is written, so the size row is read
        // after the file exists.
        driver.back();
        driver.tap("ivMineSetting");
        // Scrolling to 2M requires the settings list to show that size.
        driver.scrollTo("rvSettingList", "2M");
        tapRow("rvSettingList", 2131886998);
        assertTrue(driver.screen(), driver.top() instanceof CacheManagerActivity);
        driver.tap("tv_btn");
        assertFalse(new java.io.File(dir, "cached.jpg").exists());
        // With the file gone, the size reads 0M and the clear button is disabled.
        assertTrue(driver.screen(), driver.screen().contains("0M"));
        assertFalse(driver.find("tv_btn").isEnabled());
    }
}
