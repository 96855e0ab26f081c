package com.xp.xyz.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wx.wheelview.widget.WheelView;
import com.xp.xyz.activity.mine.translate.TranslateLongActivity;
import com.xp.xyz.activity.mine.translate.TranslateShortActivity;
import com.xp.xyz.activity.mine.translate.TranslateShortResultActivity;
import com.xp.xyz.activity.order.OrderTranslateArtificialPayResultActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Translation from the home screen: machine, quick (paid, left unpaid) and human translation. */
@RunWith(RobolectricTestRunner.class)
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
        driver.tap("Machine Translation");
        assertFalse(driver.find("btTranslateSubmit").isEnabled());
        driver.type("etTranslateFrom", "hello");
        assertTrue(driver.find("btTranslateSubmit").isEnabled());
        driver.type("etTranslateFrom", "");
        assertFalse(driver.find("btTranslateSubmit").isEnabled());
        driver.back().tap("Quick Translation");
        assertFalse(driver.find("btTranslateSubmit").isEnabled());
    }

    @Test
    public void quickTranslationMakesAnUnpaidOrderThatTheHistoryShows() {
        driver.tap("Quick Translation").type("etTranslateFrom", "hello friend").tap("btTranslateSubmit");
        JsonObject order = server.collection("orders").get(0).getAsJsonObject();
        assertEquals("fastTranslation", order.get("kind").getAsString());
        assertEquals("hello friend", order.get("content").getAsString());
        assertEquals(0, order.get("pay_status").getAsInt());
        // the payment dialog offers the price; the payment apps are not on this phone, so it stays unpaid
        assertTrue(driver.screen(), driver.screen().contains("1.20"));
        driver.tap("WeChat");
        assertTrue(driver.screen(), driver.top() instanceof TranslateShortActivity);
        assertEquals(0, server.collection("orders").get(0).getAsJsonObject().get("pay_status").getAsInt());
        driver.back().back().tap("tvMineTranslateHistory").tap("hello friend");
        assertTrue(driver.screen(), driver.top() instanceof TranslateShortResultActivity);
        assertTrue(driver.screen(), driver.screen().contains("hello friend"));
    }

    private void pick(String row) {
        driver.tap(row);
        ((WheelView<?>) driver.find("pvPickerList")).setSelection(0);
        driver.tap("Done");
    }

    private void fillHumanTranslationWithoutDate() {
        driver.tap("Human Translation");
        pick(driver.top().getString(com.xp.xyz.R.string.translate_type));
        pick(driver.top().getString(com.xp.xyz.R.string.translate_mode));
        android.view.ViewGroup list = (android.view.ViewGroup) driver.find("rvArtificialTranslate");
        int n = 0;
        for (android.widget.EditText e : edits(list, new java.util.ArrayList<>())) {
            e.setText(n++ == 0 ? "13800138000" : "Li Ming");
        }
        driver.settle();
    }

    private static java.util.List<android.widget.EditText> edits(android.view.View v, java.util.List<android.widget.EditText> out) {
        if (v instanceof android.widget.EditText) out.add((android.widget.EditText) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) edits(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void humanTranslationIsBookedForTheChosenDateAndTime() {
        fillHumanTranslationWithoutDate();
        driver.tap(driver.top().getString(com.xp.xyz.R.string.expect_time));
        driver.tap("Done");   // the date
        driver.tap("Done");   // the time
        assertTrue(driver.screen(), driver.find("btArtificialTranslateSubmit").isEnabled());
        driver.tap("btArtificialTranslateSubmit");
        assertTrue(driver.screen(), driver.top() instanceof OrderTranslateArtificialPayResultActivity);
        JsonObject booking = server.collection("artificial").get(0).getAsJsonObject();
        assertEquals(1001, booking.get("oauth_id").getAsInt());
        assertEquals("English", booking.get("cate_name").getAsString());
        assertTrue(booking.get("booking_time").getAsLong() > 0);
    }

    @Test
    public void aHumanTranslationWithoutADateCannotBeSubmitted() {
        fillHumanTranslationWithoutDate();
        assertTrue(driver.screen(), driver.top() instanceof TranslateLongActivity);
        assertFalse(driver.find("btArtificialTranslateSubmit").isEnabled());
    }

    @Test
    public void theDescriptionExplainsQuickTranslation() {
        driver.tap("Description");
        assertTrue(driver.screen(), driver.top() instanceof com.xp.xyz.activity.mine.translate.TranslateDescriptionActivity);
    }
}
