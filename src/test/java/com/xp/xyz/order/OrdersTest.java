package com.xp.xyz.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.mine.wallet.MineOrderActivity;
import com.xp.xyz.activity.order.OrderBuyCourseActivity;
import com.xp.xyz.activity.order.OrderCourseDetailActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** I1: an order made at checkout shows among My Orders with its detail; leaving the payment dialog makes none. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so the lists below the headers have room
public class OrdersTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anOrderMadeAtCheckoutShowsAmongMyOrdersWithItsDetail() {
        driver.launch();
        ShopSteps.dismissOffer(driver);
        driver.tap("English for Beginners").waitMillis(600);
        driver.tap("btCourseDetailBuyNow");
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
        // the payment dialog closed with back: no order
        driver.tap("btOrderBuyCourseSingle").back();
        assertEquals(0, server.collection("orders").size());
        driver.tap("btOrderBuyCourseSingle").tap("tvPaymentSubmit");
        String sn = server.lastOrderSn("class");
        driver.back();
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        driver.back();
        ShopSteps.openMineMenu(driver, "My Orders");
        assertTrue(driver.screen(), driver.top() instanceof MineOrderActivity);
        assertTrue(driver.screen(), driver.screen().contains(sn));
        driver.tap("English for Beginners");
        assertTrue(driver.screen(), driver.top() instanceof OrderCourseDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains(sn));
        assertTrue(driver.screen(), ((TextView) driver.find("tvCoursePayPrice")).getText().toString().contains("79.00"));
    }
}
