/*
 * Drives the app through Robolectric from launch to the help screens, checking what reaches the
 * StandInServer and what the screens show. Each test gets a fresh server and an AppDriver bound to
 * it. setUp writes cached parameters and a signed-in user (uid 1001, with a token taken from the
 * server) into the app's database before launch. Tests then move by tapping view ids or visible
 * text. They read results from the driver's top activity, its screen text, toasts, saved files and
 * the server's collections.
 */
package com.xp.xyz.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.xp.xyz.activity.course.OperateHelperActivity;
import com.xp.xyz.activity.home.ServiceHelperActivity;
import com.xp.xyz.activity.user.ProblemDetailActivity;
import com.xp.xyz.activity.user.FeedbackActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** J1: customer service from the home screen, help and feedback from the settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Started here and stopped in tearDown, so no server outlives its test.
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        // These entries are written before driver.launch(), so the launched app finds them already
        // cached.
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
        UserInfo user = new UserInfo();
        user.setUid(1001);
        // The token is asked of the server for this number, so requests made with it belong to a
        // user the server knows. Uid 1001 is what feedbackIsKeptByTheServer later expects in the
        // stored feedback.
        user.setToken(server.tokenFor("13800138000"));
        DataBaseUtil.cacheUserInfo(user);
        driver.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Settings > Help and Feedback > Feedback. */
    private void openFeedback() {
        // Help and Feedback is scrolled into view before it is tapped, since the settings list may
        // not show that row yet.
        driver.tap("llMainMine").tap("ivMineSetting").scrollTo("rvSettingList", "Help and Feedback").tap("Help and Feedback").tap("Feedback");
        // driver.screen() is the failure message, so a wrong screen reports what was on it.
        assertTrue(driver.screen(), driver.top() instanceof FeedbackActivity);
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        openFeedback();
        driver.type("etFeedBackMobile", "13800138000").type("etFeedbackContent", "Please add more Indonesian lessons.").tap("btFeedbackSubmit");
        // The first record kept under feedback; an empty collection throws here instead of failing
        // an assert.
        JsonObject kept = server.collection("feedback").get(0).getAsJsonObject();
        assertEquals("Please add more Indonesian lessons.", kept.get("content").getAsString());
        assertEquals(1001, kept.get("uid").getAsInt());
        // Checked after the record, so the test needs both the kept record and the feedback screen
        // having closed.
        assertFalse(driver.screen(), driver.top() instanceof FeedbackActivity);
    }

    @Test
    public void feedbackWithNoContentCannotBeSent() {
        openFeedback();
        // Typing x and then an empty string empties a field that once held text, so the button
        // state reflects clearing the content, not a field never filled.
        driver.type("etFeedBackMobile", "13800138000").type("etFeedbackContent", "x").type("etFeedbackContent", "");
        assertFalse(driver.find("btFeedbackSubmit").isEnabled());
        // Zero records confirms nothing reached the server while the button was disabled.
        assertEquals(0, server.collection("feedback").size());
    }

    @Test
    public void theServiceHubSaysTheChatIsOfflineSavesAnAdvisersQrCodeAndAnswersTheFaq() {
        // Granted before the hub opens, so saving the QR code image below needs no permission
        // dialog.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.tap("ivHomeService");
        assertTrue(driver.screen(), driver.top() instanceof ServiceHelperActivity);
        driver.tap("Online Service");
        // The tap only shows this toast; the next check confirms the user stays on the hub.
        assertEquals("Customer service is offline", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.screen(), driver.top() instanceof ServiceHelperActivity);
        driver.tap("Course adviser");
        assertTrue(driver.screen(), driver.screen().contains("standin_adviser"));
        driver.tap("btSalesWechatCopy");
        assertEquals("Image saved", com.xp.xyz.order.ShopSteps.toast());
        // Only files named screenshot_ in the picture folder count, so one match means the copy
        // button saved a single image there.
        java.io.File[] saved = new java.io.File(com.xp.lib.baseutil.FileUtils.getPicturePath()).listFiles((d, n) -> n.startsWith("screenshot_"));
        assertEquals(1, saved.length);
        // back() returns to the hub from the adviser page before the FAQ entry is tapped.
        driver.back().tap("FAQ").tap("How do I buy a course?");
        assertTrue(driver.screen(), driver.top() instanceof ProblemDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Open the course, tap Buy and choose a payment method."));
    }

    @Test
    public void helpInTheSettingsLeadsToTheGuideAndTheFaq() {
        // Same route as openFeedback, but it ends on How to Use instead of Feedback.
        driver.tap("llMainMine").tap("ivMineSetting").scrollTo("rvSettingList", "Help and Feedback").tap("Help and Feedback").tap("How to Use");
        assertTrue(driver.screen(), driver.top() instanceof OperateHelperActivity);
        // the guide's PDF, an asset, copied for the viewer
        assertTrue(new java.io.File(AppDriver.app().getCacheDir(), "a77c9c9844463d83ced79d2335264ed8.pdf").length() > 0);
        // This FAQ is reached from the settings rather than the service hub, and it must list the
        // same question.
        driver.back().tap("FAQ");
        assertTrue(driver.screen(), driver.screen().contains("How do I buy a course?"));
    }
}
