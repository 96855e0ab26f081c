/*
 * Drives the staff side of translation, signing in as seeded users: a translator account that
 * takes and finishes quick translations, and a sales account that handles human-translation
 * bookings. Both reach their screens through the same Translation Orders entry on the Mine tab.
 * Quick orders are placed and paid straight through the server's HTTP endpoints with a customer's
 * token, so the app only has to take and finish them. Results are read back from the server: an
 * order's status is 2 once taken and 3 once translated, and a handled booking gets status 1 in the
 * artificial collection.
 */
package com.xp.xyz.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.activity.mine.translate.TranslateSalesOrdersActivity;
import com.xp.xyz.activity.mine.translate.TranslateSalesOrdersDetailActivity;
import com.xp.xyz.activity.mine.translate.TranslatorOrderDetailActivity;
import com.xp.xyz.activity.mine.translate.TranslatorOrdersListActivity;

import com.xp.xyz.order.ShopSteps;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** H2: the staff side of translation, from the Mine tab: a translator takes a paid quick translation and
 *  hands in the text; a sales user marks a human-translation booking handled. */
@RunWith(RobolectricTestRunner.class)
public class TranslationOrdersTest {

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

    /** Another user (Anna) orders a quick translation of the text from her phone, and the payment service pays it. */
    private String paidOrderOfAnna(String urlText) throws Exception {
        new java.net.URL(server.baseUrl() + "fastTranslation/add?form_cate_id=0&to_cate_id=3&content=" + urlText + "&token="
                + server.tokenFor("13900139000")).openStream().close();
        String sn = server.lastOrderSn("fastTranslation");
        // Paying the order is what puts it in the translator's list of orders to take.
        server.markOrderPaid(sn);
        return sn;
    }

    @Test
    public void aTranslatorTakesAPaidOrderAndHandsInTheTranslation() throws Exception {
        String sn = paidOrderOfAnna("good%20morning");
        // The same entry opens a screen chosen by the signed-in account: the translator list here
        // and the sales list for the sales account.
        driver.signedIn("13700137000").launch().tap("llMainMine").tap("Translation Orders");
        assertTrue(driver.screen(), driver.top() instanceof TranslatorOrdersListActivity);
        driver.tap("good morning");
        assertTrue(driver.screen(), driver.top() instanceof TranslatorOrderDetailActivity);
        driver.tap("btTranslateSubmit");                        // takes the order
        assertEquals(2, ShopSteps.record(driver, "orders", "order_sn", sn).get("status").getAsInt());
        // Only the end of the countdown text is matched, since the remaining time changes while
        // the test runs.
        assertTrue(driver.screen(), driver.screen().contains("left)"));   // the deadline counts down on the button
        driver.type("etTranslateResultInput", "selamat pagi").tap("btTranslateSubmit");
        assertEquals(3, ShopSteps.record(driver, "orders", "order_sn", sn).get("status").getAsInt());
        assertEquals("selamat pagi", ShopSteps.record(driver, "orders", "order_sn", sn).get("to_content").getAsString());
        // The finished order moves to the list's Completed tab.
        driver.back().tap("Completed");
        assertTrue(driver.screen(), driver.screen().contains("good morning"));
        assertEquals("Finished", ((android.widget.TextView) driver.find("iv_check_view")).getText().toString());
        // Anna's order reads translated in her orders and its detail
        AppDriver anna = new AppDriver(server).signedIn("13900139000").launch();
        ShopSteps.openMineMenu(anna, "My Orders");
        anna.tap("Translation");
        assertEquals("Completed", ((android.widget.TextView) anna.find("tv_fast_translate_status")).getText().toString());
        anna.tap("good morning");
        assertEquals("Finished", ((android.widget.TextView) anna.find("tvOrderTranslateState")).getText().toString());
    }

    @Test
    public void aSalesUserMarksABookingHandled() {
        driver.signedIn("13600136000").launch().tap("llMainMine").tap("Translation Orders");
        assertTrue(driver.screen(), driver.top() instanceof TranslateSalesOrdersActivity);
        assertEquals("Indonesian", ((android.widget.TextView) driver.find("tv_target_language")).getText().toString());   // the language's name
        driver.tap("tv_target_language");                       // the seeded booking of Anna
        assertTrue(driver.screen(), driver.top() instanceof TranslateSalesOrdersDetailActivity);
        driver.tap("tv_icon");                                  // copies the student's phone
        android.content.ClipboardManager clip = (android.content.ClipboardManager) AppDriver.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("13900139000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        driver.tap("btDetailMarkStatus");
        assertEquals(1, server.collection("artificial").get(0).getAsJsonObject().get("status").getAsInt());
        // Once the booking is handled the button is disabled, so it cannot be marked twice from
        // the detail.
        assertFalse(driver.find("btDetailMarkStatus").isEnabled());
    }

    @Test
    public void aTranslatorTakesAnOrderWithTheListsButton() throws Exception {
        String sn = paidOrderOfAnna("thank%20you");
        // tv_view on the list row takes the order directly, without opening its detail.
        driver.signedIn("13700137000").launch().tap("llMainMine").tap("Translation Orders").tap("tv_view");
        assertEquals(2, ShopSteps.record(driver, "orders", "order_sn", sn).get("status").getAsInt());
    }

    @Test
    public void aSalesUserMarksABookingHandledWithTheListsButton() {
        driver.signedIn("13600136000").launch().tap("llMainMine").tap("Translation Orders").tap("tv_operation_view");
        assertEquals(1, server.collection("artificial").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** With three pages of bookings, one marked handled on the list: the list's end then loads the next page, not one already shown. */
    @Test
    public void aBookingMarkedHandledOnTheListLeavesTheNextPageToLoad() throws Exception {
        // Twenty-four added bookings plus the seeded one make 25, enough for the list to load them
        // over three pages.
        for (int i = 0; i < 24; i++) {                          // 25 bookings with the seeded one
            new java.net.URL(server.baseUrl() + "translation/add?cate_id=3&type=1&booking_time=1767225600&name=Anna&phone=13900139000&token="
                    + server.tokenFor("13900139000")).openStream().close();
        }
        driver.signedIn("13600136000").launch().tap("llMainMine").tap("Translation Orders");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) driver.find("rvSalesOrdersList");
        // Scrolling to the last row triggers the next page's load, and the wait lets that request
        // answer before the list is touched again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the list's end: the next page
        driver.waitMillis(300);
        // tv_operation_view marks the first shown booking handled; this must not change which page
        // the list asks for next.
        driver.tap("tv_operation_view");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.waitMillis(300);
        // 25 rows after two loads means each booking shows exactly once: no page is repeated and
        // none is skipped.
        assertEquals(25, ((com.xp.xyz.adapter4.SalesTranslateOrderAdapter) list.getAdapter()).getData().size());
    }
}
