/*
 * Checks the My Orders screens against a StandInServer started per test with a signed-in user. The
 * first test buys a course through the checkout UI, reads the order number back from the server
 * and finds it in the list and the detail. The other tests place orders by posting the app's forms
 * over OkHttp with the user's token. They then open each order tab and compare the list text with
 * the detail screens, including a points order's shipment sheet and its tracking history.
 */
package com.xp.xyz.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.mine.wallet.MineOrderActivity;
import com.xp.xyz.activity.order.LogisticsInfoActivity;
import com.xp.xyz.activity.order.OrderBuyCourseActivity;
import com.xp.xyz.activity.order.OrderCourseDetailActivity;
import com.xp.xyz.activity.order.OrderTranslateArtificialDetailActivity;
import com.xp.xyz.activity.order.OrderTranslateFastDetailActivity;
import com.xp.xyz.activity.order.OrderVideoDetailActivity;

import host.AppDriver;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** I1: an order made at checkout shows among My Orders with its detail; leaving the payment dialog makes none;
 *  the orders of videos and translations open their own detail screens. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // The post helper uses this same number's token, so the orders it places belong to the
        // signed-in user.
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anOrderMadeAtCheckoutShowsAmongMyOrdersWithItsDetail() {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        // The wait covers the course detail's load before the buy button is tapped.
        driver.tap("English for Beginners").waitMillis(600);
        driver.tap("btCourseDetailBuyNow");
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
        // the payment dialog closed with back: no order
        driver.tap("btOrderBuyCourseSingle").back();
        // Backing out of the payment dialog must not create an order, so the orders collection is
        // still empty.
        assertEquals(0, server.collection("orders").size());
        driver.tap("btOrderBuyCourseSingle").tap("tvPaymentSubmit");
        // lastOrderSn with class reads the number of the course order just placed; both the list
        // and the detail must show it.
        String sn = server.lastOrderSn("class");
        // The first back returns from the payment step to the course detail; the second reaches
        // the main screen, so openMineMenu finds a top activity and skips relaunching.
        driver.back();
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        driver.back();
        ShopSteps.openMineMenu(driver, "My Orders");
        assertTrue(driver.screen(), driver.top() instanceof MineOrderActivity);
        assertTrue(driver.screen(), driver.screen().contains(sn));
        driver.tap("English for Beginners");
        assertTrue(driver.screen(), driver.top() instanceof OrderCourseDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains(sn));
        // With no coupon the price is the course's discounted one: 99 less the course's discount
        // gives 79.00, matching the cart's sum.
        assertTrue(driver.screen(), ((TextView) driver.find("tvCoursePayPrice")).getText().toString().contains("79.00"));
        assertTrue(driver.screen(), driver.screen().contains("Payment: WeChat Pay"));   // the payment type by its name
    }

    /** An order placed as the app's other screens place it (the form the app posts), by the signed-in user. */
    private void post(String path, String... fields) throws Exception {
        // The token is added first, then fields are read as name-value pairs, so post(path, "id",
        // "1") adds id=1; an odd count of fields indexes past the array's end.
        FormBody.Builder form = new FormBody.Builder().add("token", server.tokenFor("13800138000"));
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // path.substring(1) drops the leading slash before appending to baseUrl; the response is
        // closed unread because only the server's stored state is checked.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path.substring(1)).post(form.build()).build()).execute().close();
    }

    @Test
    public void videoAndTranslationOrdersOpenTheirOwnDetails() throws Exception {
        // Buys video collection 1 with payType 1, then marks that order paid on the server.
        post("/collection/pay", "id", "1", "payType", "1");
        server.markOrderPaid(server.lastOrderSn("collection"));
        // This fast translation is left unpaid, which the Translation tab must show as Unpaid.
        post("/fastTranslation/add", "content", "good morning", "form_cate_id", "1", "to_cate_id", "2");
        // Places an artificial translation booking whose listed status is later compared with its
        // detail.
        post("/translation/add", "name", "Li Ming", "phone", "13800138000", "cate_id", "3", "type", "1", "booking_time", "1767225600");
        ShopSteps.openMineMenu(driver, "My Orders");
        driver.tap("Videos").tap("Travel Phrases Pack");
        assertTrue(driver.screen(), driver.top() instanceof OrderVideoDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains(server.lastOrderSn("collection")));
        driver.back().tap("Translation");
        assertEquals("Unpaid", ((TextView) driver.find("tv_fast_translate_status")).getText().toString());
        driver.tap("good morning");
        assertTrue(driver.screen(), driver.top() instanceof OrderTranslateFastDetailActivity);
        assertTrue(driver.screen(), ((TextView) driver.find("tvOrderTranslateNo")).getText().toString().contains(server.lastOrderSn("fastTranslation")));
        driver.back().tap("tvOrderTranslateArtificial");
        // The status is read from the list before the detail opens, so the comparison holds
        // whatever status the server reports.
        String listed = ((TextView) driver.find("tv_artificial_translate_status")).getText().toString();
        driver.tap("Indonesian");
        assertTrue(driver.screen(), driver.top() instanceof OrderTranslateArtificialDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Li Ming"));
        assertEquals(listed, ((TextView) driver.find("tvOrderTranslateArtificialState")).getText().toString());   // list and detail agree
    }

    /** A points order is dated today in the list, and its shipment sheet names the item; a shipped one's sheet tracks it. */
    @Test
    public void aPointsOrderShowsItsDateAndItsShipmentNamesTheItemAndItsTracking() throws Exception {
        post("/goods/order", "id", "2", "num", "1");
        ShopSteps.openMineMenu(driver, "My Orders");
        driver.tap("Points Mall");
        // The expected date is today's, formatted yyyy-MM-dd from the device clock.
        assertTrue(driver.screen(), driver.screen().contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        assertEquals("Completed", ((TextView) driver.find("tv_status")).getText().toString());   // a voucher needs no shipping
        driver.tap("10 yuan course voucher");
        assertEquals("Status: Completed", ((TextView) driver.find("tvOrderDetailState")).getText().toString());
        driver.tap("rlOrderState");
        assertTrue(driver.screen(), driver.top() instanceof LogisticsInfoActivity);
        assertEquals("10 yuan course voucher", ((TextView) driver.find("tvLogisticsCommodityName")).getText().toString());
        driver.back().back().tap("Pocket dictionary").tap("rlOrderState");      // the seeded order, shipped with four tracking rows
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) driver.find("rvLogisticsHistory");
        assertEquals(3, rows.getAdapter().getItemCount());                       // the latest three
        assertTrue(driver.screen(), driver.screen().contains("Out for delivery"));
        // View more grows the same adapter from the latest three rows to all four.
        driver.tap("tvLogisticsViewMore");
        assertEquals(4, rows.getAdapter().getItemCount());
    }
}
