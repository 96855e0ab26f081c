package com.xp.xyz.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Translation from the home screen: machine translation, the empty-text rule, the description. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")   // a tall phone: the screens' stacked rows all fit
public class TranslateTest {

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
        driver.launch().tap("ivHomeTranslate");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void machineTranslationShowsTheServicesTranslation() {
        driver.tap("Machine Translation").type("etTranslateFrom", "我爱你").tap("btTranslateSubmit");
        assertEquals(driver.screen(), "I love you", text("tvTranslateResult").trim());
    }

    @Test
    public void anEmptyTextCannotBeSentForTranslation() {
        driver.tap("Machine Translation").type("etTranslateFrom", "hello");
        assertTrue(driver.find("btTranslateSubmit").isEnabled());
        driver.type("etTranslateFrom", "");
        assertFalse(driver.find("btTranslateSubmit").isEnabled());
        driver.back().tap("Quick Translation").type("etTranslateFrom", "hello");
        assertTrue(driver.find("btTranslateSubmit").isEnabled());
        driver.type("etTranslateFrom", "");
        assertFalse(driver.find("btTranslateSubmit").isEnabled());
    }

    @Test
    public void theDescriptionExplainsQuickTranslation() {
        driver.tap("Description");
        assertTrue(driver.screen(), driver.top() instanceof com.xp.xyz.activity.mine.translate.TranslateDescriptionActivity);
    }
}
