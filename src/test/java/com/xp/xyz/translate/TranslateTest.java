/*
 * Drives the translation screens opened from the home screen's translate icon. It covers machine
 * translation with language switching and search, quick translation that creates an unpaid order
 * and shows in the history once the server marks it paid, rating a translated quick order, the
 * human-translation booking form with its date rule, and a submit button that needs non-empty
 * text. Setup writes cache entries and a signed-in user (uid 1001, with the server's token)
 * straight into the app's database rather than using the driver's sign-in. It then launches and
 * taps the translate icon, so every test begins on the translation menu.
 */
package com.xp.xyz.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xp.xyz.R;
import com.xp.xyz.activity.mine.translate.TranslateRobotLanguageActivity;
import com.xp.xyz.activity.mine.translate.TranslateShortActivity;
import com.xp.xyz.activity.mine.translate.TranslateShortResultActivity;
import com.xp.xyz.activity.order.OrderTranslateArtificialPayResultActivity;

import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import com.xp.xyz.order.ShopSteps;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** H1: translation from the home screen: machine, quick (paid) and human translation, their rules, the history. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        // These entries are written before launch so the app starts straight at the home screen,
        // which the tap on ivHomeTranslate at the end of setup needs.
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
        UserInfo user = new UserInfo();
        user.setUid(1001);
        // The uid set above is what the human-translation test expects as oauth_id on the stored
        // booking, so the two must stay in step.
        user.setToken(server.tokenFor("13800138000"));
        DataBaseUtil.cacheUserInfo(user);
        driver.launch().tap("ivHomeTranslate");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(String id) {
        // Works only for ids whose view is a TextView; any other view fails the cast.
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void machineTranslationShowsTheServicesTranslation() {
        driver.deliveringResults();
        driver.tap("Machine Translation").type("etTranslateFrom", "我爱你").tap("btTranslateSubmit");
        assertEquals(driver.screen(), "I love you", text("tvTranslateResult").trim());
        // English to Indonesian: the languages swapped, the target picked by searching its name
        driver.tap("ivLanguageSwitch").tap("tvTranslateShortTo");
        assertTrue(driver.screen(), driver.top() instanceof TranslateRobotLanguageActivity);
        // Typing into et_search narrows the language list so the target's row can be tapped by its
        // visible name.
        driver.type("et_search", "Indo").tap("Indonesian");
        driver.type("etTranslateFrom", "good morning").tap("btTranslateSubmit");
        assertEquals(driver.screen(), "selamat pagi", text("tvTranslateResult").trim());
    }

    @Test
    public void aQuickTranslationIsAnUnpaidOrderThatTheHistoryShowsOnceItIsPaid() {
        driver.tap("Quick Translation").type("etTranslateFrom", "早上好").tap("btTranslateSubmit");
        assertTrue(driver.screen(), driver.find("tvPaymentTotalAmount").isShown());
        driver.tap("tvPaymentSubmit");                  // WeChat is the preset choice; no WeChat app here
        String sn = server.lastOrderSn("fastTranslation");
        // A pay status of 0 shows the order was created but never paid, since tapping
        // tvPaymentSubmit here completes no payment.
        assertEquals(0, ShopSteps.record(driver, "orders", "order_sn", sn).get("pay_status").getAsInt());
        assertTrue(driver.screen(), driver.top() instanceof TranslateShortActivity);
        // The order is paid on the server's side, after which it must appear in the translation
        // history.
        assertTrue(server.markOrderPaid(sn));
        driver.back().tap("tvMineTranslateHistory").tap("早上好");
        assertTrue(driver.screen(), driver.top() instanceof TranslateShortResultActivity);
        assertEquals("早上好", text("tvTranslateFastContent"));
        // U+FFFC is the character Android text holds for an embedded span such as an image, so the
        // expected text is that placeholder followed by the target language's name.
        assertEquals("\uFFFC English", text("tvTranslateFastFromTo").trim());   // the target picked, the source left open
    }

    @Test
    public void aTranslatedQuickOrderCanBeRated() throws Exception {
        // The translator's token goes on the two calls that take and fill the order, while the
        // order itself is placed with the customer's token.
        String translator = "&token=" + server.tokenFor("13700137000");
        new java.net.URL(server.baseUrl() + "fastTranslation/add?form_cate_id=0&to_cate_id=3&content=thanks&token="
                + server.tokenFor("13800138000")).openStream().close();
        String sn = server.lastOrderSn("fastTranslation");
        server.markOrderPaid(sn);
        // addOrder and addContent take the server's numeric order id, not the sn, so the id is
        // looked up from the stored record.
        int id = ShopSteps.record(driver, "orders", "order_sn", sn).get("id").getAsInt();
        new java.net.URL(server.baseUrl() + "fastTranslation/addOrder?id=" + id + translator).openStream().close();
        new java.net.URL(server.baseUrl() + "fastTranslation/addContent?content=terima%20kasih&id=" + id + translator).openStream().close();
        driver.tap("tvMineTranslateHistory").tap("thanks");
        assertTrue(driver.screen(), driver.top() instanceof TranslateShortResultActivity);
        driver.tap("rbTranslateFastComment").type("etTranslateComment", "Quick and right").tap("btArtificialTranslateSubmit");
        // The rating lands on the same order record, found again by its sn.
        assertEquals("Quick and right", ShopSteps.record(driver, "orders", "order_sn", sn).get("evaluation").getAsString());
    }

    @Test
    public void aHumanTranslationNeedsADateAndTheBookingIsKept() {
        driver.tap("Human Translation");
        // Wheel entries are indexes, and the stored values run one higher: entry 2 of the language
        // wheel is stored as cate_id 3 and entry 1 of the mode wheel as type 2, as the assertions
        // below check.
        pick(R.string.translate_type, 2);                                        // Indonesian
        // the two rows that share the id et_input, told apart by their hints
        driver.type(AppDriver.app().getString(R.string.brief_describe_original), "13800138000");   // sent as the phone
        driver.type(AppDriver.app().getString(R.string.describe_what_you_need), "Wang Wei");       // sent as the name
        pick(R.string.translate_mode, 1);                                        // a file
        // Every other row is filled, so the disabled button here is caused by the missing booking
        // time alone.
        assertFalse(driver.find("btArtificialTranslateSubmit").isEnabled());   // no date yet
        String time = AppDriver.app().getString(R.string.expect_time);
        driver.scrollTo("rvArtificialTranslate", time).tap(time).tap("tvRightMenu").tap("tvRightMenu");
        assertTrue(driver.find("btArtificialTranslateSubmit").isEnabled());
        driver.tap("btArtificialTranslateSubmit");
        assertTrue(driver.screen(), driver.top() instanceof OrderTranslateArtificialPayResultActivity);
        JsonObject booking = server.collection("artificial").get(0).getAsJsonObject();
        assertEquals("Wang Wei", booking.get("name").getAsString());
        assertEquals(1001, booking.get("oauth_id").getAsInt());
        assertEquals(3, booking.get("cate_id").getAsInt());
        assertEquals(2, booking.get("type").getAsInt());
        // The exact time picked is not checked, only that a positive booking time was sent.
        assertTrue(booking.get("booking_time").getAsLong() > 0);
    }

    /** A row of the human-translation form tapped, its wheel turned to the given entry, and confirmed. */
    private void pick(int row, int entry) {
        String title = AppDriver.app().getString(row);
        // The row is scrolled into view first because a RecyclerView lays out only visible rows,
        // so a tap by title would find nothing off screen.
        driver.scrollTo("rvArtificialTranslate", title).tap(title);
        ((com.wx.wheelview.widget.WheelView<?>) driver.find("pvPickerList")).setSelection(entry);
        // The wheel's selection takes effect only once tvRightMenu confirms it.
        driver.tap("tvRightMenu");
    }

    @Test
    public void anEmptyTextCannotBeSentForTranslation() {
        driver.tap("Machine Translation").type("etTranslateFrom", "hello");
        assertTrue(driver.find("btTranslateSubmit").isEnabled());
        // Clearing the text must disable the button again; the same check is repeated on the
        // quick-translation screen below.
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
