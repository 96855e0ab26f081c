package com.xp.xyz.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.xp.xyz.activity.mine.translate.TranslateSalesOrdersDetailActivity;
import com.xp.xyz.activity.mine.translate.TranslatorOrderDetailActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The staff side of translation: a translator takes and translates a paid quick order; sales take a booking. */
@RunWith(RobolectricTestRunner.class)
public class StaffOrdersTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn(int uid, String mobile, int userType) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setUserType(userType);
        user.setToken(server.tokenFor(mobile));
        DataBaseUtil.cacheUserInfo(user);
    }

    @Test
    public void aTranslatorTakesAPaidQuickOrderAndHandsInTheTranslation() {
        logIn(1001, "13800138000", 0);
        driver.launch().tap("ivHomeTranslate").tap("Quick Translation").type("etTranslateFrom", "good morning").tap("btTranslateSubmit");
        server.markOrderPaid(server.lastOrderSn("fastTranslation"));
        logIn(1003, "13700137000", 3);
        driver.launch().tap("llMainMine").tap("Translation Orders");
        assertTrue(driver.screen(), driver.screen().contains("good morning"));
        driver.tap("tvTranslatorConfirm");
        assertTrue(driver.screen(), driver.top() instanceof TranslatorOrderDetailActivity);
        driver.type("etTranslateResultInput", "早上好").tap("btTranslateSubmit");
        JsonObject order = server.collection("orders").get(0).getAsJsonObject();
        assertEquals(1003, order.get("add_order_oauth_id").getAsInt());
        assertEquals("早上好", order.get("to_content").getAsString());
        assertEquals(3, order.get("status").getAsInt());
    }

    @Test
    public void salesTakeABookingOfAHumanTranslator() {
        logIn(1004, "13600136000", 1);
        driver.launch().tap("llMainMine").tap("Translation Orders").tap("Anna");
        assertTrue(driver.screen(), driver.top() instanceof TranslateSalesOrdersDetailActivity);
        driver.tap("btDetailMarkStatus");
        assertEquals(1, server.collection("artificial").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
