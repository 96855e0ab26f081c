/*
 * Walks the points wallet and the points mall for seeded users against a fresh StandInServer per
 * test. Each screen is checked by the activity on top and each balance by the user's integral
 * field on the server. The first test exchanges a voucher twice, following the result to the
 * exchange history, My Orders and the shipment sheet. The others raise a quantity, add, pick and
 * edit a delivery address, and end in a refusal for too few points.
 */
package com.xp.xyz.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.mine.wallet.MineOrderActivity;
import com.xp.xyz.activity.mine.wallet.MinePointsActivity;
import com.xp.xyz.activity.order.ExchangeHistoryActivity;
import com.xp.xyz.activity.order.LogisticsInfoActivity;
import com.xp.xyz.activity.order.OrderAddReceiptActivity;
import com.xp.xyz.activity.order.OrderExchangeResultActivity;
import com.xp.xyz.activity.order.OrderPointDetailActivity;
import com.xp.xyz.activity.order.OrderPointsCommodityActivity;
import com.xp.xyz.activity.order.OrderSelectReceiptActivity;
import com.xp.xyz.activity.pointsmall.CommodityDetailActivity;
import com.xp.xyz.activity.pointsmall.PointsMallHomeActivity;
import com.xp.xyz.activity.pointsmall.PointsRulesActivity;
import com.xp.xyz.order.ShopSteps;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** I2: points, the points mall, exchanging goods for points, delivery addresses; the exchange's order (I1). */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // No user is signed in here; each test signs in its own number, since the seeded balances
        // differ.
        driver = new AppDriver(server).afterFirstStart().deliveringResults();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    private int points(String mobile) {
        // The balance is read from the server's users record rather than the screen; a phone with
        // no record makes record return null and this call throw.
        return ShopSteps.record(driver, "users", "phone", mobile).get("integral").getAsInt();
    }

    @Test
    public void anExchangeTakesThePointsAndShowsInTheHistoryAndTheOrders() {
        driver.signedIn("13800138000");
        ShopSteps.openMineMenu(driver, "My Points");
        assertTrue(driver.screen(), driver.top() instanceof MinePointsActivity);
        // 120 is this user's seeded balance; each voucher exchange costs 30, leaving 90 after the
        // first and 60 after the second.
        assertEquals("120", text("tvPointsValue"));
        driver.tap("tvPointsRules");
        assertTrue(driver.screen(), driver.top() instanceof PointsRulesActivity);
        driver.back();
        driver.tap("tvPointsMall");
        assertTrue(driver.screen(), driver.top() instanceof PointsMallHomeActivity);
        driver.scrollTo("rvPointsMallHome", "10 yuan course voucher").tap("10 yuan course voucher");
        assertTrue(driver.screen(), driver.top() instanceof CommodityDetailActivity);
        driver.tap("tvCommodityExchangeNow");
        // The exchange form needs a mobile number before it submits.
        driver.type("etMobile", "13800138000");
        driver.tap("tvSubmit");
        assertTrue(driver.screen(), driver.top() instanceof OrderExchangeResultActivity);
        assertEquals(90, points("13800138000"));
        // Two backs leave the result screen and the commodity detail, returning to the mall home.
        driver.back().back();
        assertTrue(driver.screen(), driver.top() instanceof PointsMallHomeActivity);
        driver.tap("tvPointsMallExchange");
        assertTrue(driver.screen(), driver.top() instanceof ExchangeHistoryActivity);
        assertTrue(driver.screen(), driver.screen().contains("10 yuan course voucher"));
        assertFalse(driver.screen(), driver.screen().contains("1970"));     // the order's time in seconds, shown as its date
        driver.back();
        // the order among My Orders' points-mall tab, its detail and its shipment
        driver.scrollTo("rvPointsMallHome", "10 yuan course voucher").tap("10 yuan course voucher").tap("tvCommodityExchangeNow").type("etMobile", "13800138000").tap("tvSubmit");
        // The result's logistics link opens My Orders, where the voucher's order is listed.
        driver.tap("tvOrderExchangeViewLogistics");
        assertTrue(driver.screen(), driver.top() instanceof MineOrderActivity);
        driver.tap("10 yuan course voucher");
        assertTrue(driver.screen(), driver.top() instanceof OrderPointDetailActivity);
        // A points order's number carries PM.
        assertTrue(text("tvOrderDetailNo"), text("tvOrderDetailNo").contains("PM"));
        driver.tap("rlOrderState");
        assertTrue(driver.screen(), driver.top() instanceof LogisticsInfoActivity);
        // The second exchange took another 30 from 90.
        assertEquals(60, points("13800138000"));
    }

    @Test
    public void theQuantityOfAnExchangeRisesWithinTheStock() {
        driver.signedIn("13900139000");
        ShopSteps.openMineMenu(driver, "My Points");
        driver.tap("tvPointsMall").tap("Pocket dictionary").tap("tvCommodityExchangeNow");   // 5 in stock
        assertTrue(driver.screen(), driver.top() instanceof OrderPointsCommodityActivity);
        // One tap raises the quantity from 1 to 2, and at 100 points each the sum reads 200
        // points.
        driver.tap("ivAddCommodity");
        assertEquals("x2", text("tvCommodityNum"));
        assertEquals("200 points", text("tvOrderPointsMallSum"));
    }

    @Test
    public void anAddressNeedsEveryFieldAndTooFewPointsAreRefused() {
        driver.signedIn("13900139000");                  // Anna has 40 points; the dictionary costs 100
        ShopSteps.openMineMenu(driver, "My Points");
        driver.tap("tvPointsMall").tap("Pocket dictionary").tap("tvCommodityExchangeNow");
        assertTrue(driver.screen(), driver.top() instanceof OrderPointsCommodityActivity);
        // Submit stays disabled until a delivery address is chosen.
        assertFalse(driver.find("btOrderPointsMallSubmit").isEnabled());   // no address yet
        driver.tap("tvOrderPointsMallAddReceipt");
        assertTrue(driver.screen(), driver.top() instanceof OrderAddReceiptActivity);
        driver.type("etOrderAddReceiptName", "Anna");
        driver.type("etOrderAddReceiptMobile", "13900139000");
        driver.tap("tvOrderAddReceiptCountry");
        // Done closes the country picker with its current choice, which must leave the country
        // field non-empty.
        driver.tap("Done");
        assertFalse(text("tvOrderAddReceiptCountry").isEmpty());
        assertFalse(driver.find("btOrderAddReceiptSubmit").isEnabled());   // the street address is missing
        driver.type("etOrderAddReceiptAddress", "Jalan Sudirman 1");
        assertTrue(driver.find("btOrderAddReceiptSubmit").isEnabled());
        // Saving returns to the order form with the new address filled in and one address stored
        // on the server.
        driver.tap("btOrderAddReceiptSubmit");
        assertTrue(driver.screen(), driver.top() instanceof OrderPointsCommodityActivity);
        assertEquals("Anna", text("tvOrderPointsMallName"));
        assertEquals(1, server.collection("addresses").size());
        driver.tap("rlOrderPointsMallReceipt");            // a saved address now: the list to pick from
        assertTrue(driver.screen(), driver.top() instanceof OrderSelectReceiptActivity);
        driver.tap("iv_modify");                           // a saved address opens in the editor
        assertEquals("Jalan Sudirman 1", text("etOrderAddReceiptAddress"));
        // Back leaves the editor and returns to the address list, where tapping the saved name
        // picks that address.
        driver.back();
        driver.tap("Anna");
        assertTrue(driver.screen(), driver.top() instanceof OrderPointsCommodityActivity);
        // The address is complete, so submit is enabled, and the refusal must come from the points
        // check.
        driver.tap("btOrderPointsMallSubmit");
        assertEquals("Not enough points", ShopSteps.toast());
        // The refused exchange leaves the seeded balance untouched.
        assertEquals(40, points("13900139000"));
        assertTrue(driver.screen(), driver.top() instanceof OrderPointsCommodityActivity);
    }
}
