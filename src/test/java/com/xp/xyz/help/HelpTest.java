package com.xp.xyz.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.google.gson.JsonObject;
import com.xp.xyz.activity.course.OperateHelperActivity;
import com.xp.xyz.activity.home.ServiceHelperActivity;
import com.xp.xyz.activity.user.FeedbackActivity;
import com.xp.xyz.activity.user.ProblemDetailActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Customer service from the home screen, and help from the settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
        UserInfo user = new UserInfo();
        user.setUid(1001);
        user.setToken(server.tokenFor("13800138000"));
        DataBaseUtil.cacheUserInfo(user);
        driver.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlineServiceOpensTheChatWhichSaysItIsOffline() {
        driver.tap("ivHomeService").tap("Online Service");
        assertEquals("Customer service is offline", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.screen(), driver.top() instanceof ServiceHelperActivity);
    }

    @Test
    public void theFaqListOpensAQuestionsAnswer() {
        driver.tap("ivHomeService").tap("FAQ").tap("How do I buy a course?");
        assertTrue(driver.screen(), driver.top() instanceof ProblemDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Open the course, tap Buy and choose a payment method."));
    }

    @Test
    public void feedbackIsKeptByTheServer() {
        driver.tap("ivHomeService").tap("Feedback").type("etFeedBackMobile", "13800138000")
                .type("etFeedbackContent", "Please add more Indonesian lessons.").tap("btFeedbackSubmit");
        JsonObject kept = server.collection("feedback").get(0).getAsJsonObject();
        assertEquals("Please add more Indonesian lessons.", kept.get("content").getAsString());
        assertEquals(1001, kept.get("uid").getAsInt());
        assertFalse(driver.screen(), driver.top() instanceof FeedbackActivity);
    }

    @Test
    public void feedbackWithNoContentCannotBeSent() {
        driver.tap("ivHomeService").tap("Feedback").type("etFeedBackMobile", "13800138000");
        assertFalse(driver.find("btFeedbackSubmit").isEnabled());
        assertEquals(0, server.collection("feedback").size());
    }

    @Test
    public void theAdvisersWechatImageIsSaved() {
        Shadows.shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.tap("ivHomeService").tap("Xiao Zhang").tap("btSalesWechatCopy");
        assertEquals(driver.top().getString(com.xp.xyz.R.string.common_save_image_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpInTheSettingsLeadsToTheGuideAndTheFaq() {
        driver.tap("llMainMine").tap("ivMineSetting").tap("Help and Feedback").tap("How to Use");
        assertTrue(driver.screen(), driver.top() instanceof OperateHelperActivity);
        driver.back().tap("FAQ");
        assertTrue(driver.screen(), driver.screen().contains("How do I buy a course?"));
    }
}
