package com.xp.xyz.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.mine.wallet.ShoppingCarActivity;
import com.xp.xyz.activity.order.OrderBuyCourseActivity;
import com.xp.xyz.activity.order.OrderBuyMultipleCourseActivity;
import com.xp.xyz.activity.order.OrderDiscountDetailActivity;
import com.xp.xyz.adapter5.DiscountAdapter;
import com.xp.xyz.entity.order.DiscountData;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** C5: the cart, checking out one course or several, coupons, the price sheet and the payment dialog.
 *  Payment is the billing service's: an order stays unpaid until the test itself marks it paid. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000").deliveringResults();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openCourseOne() {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("English for Beginners");
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        driver.waitMillis(600);                         // the course loads half a second after the page opens
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** Course one into the cart and from the cart to checkout, with the new user's coupon chosen. */
    private void checkOutTheCartWithACoupon() {
        openCourseOne();
        driver.tap("btCourseDetailAddCar");
        assertEquals(1, server.collection("cart").size());
        driver.tap("btCourseDetailAddCar");            // in the cart now: opens the cart
        assertTrue(driver.screen(), driver.top() instanceof ShoppingCarActivity);
        assertFalse(driver.find("btGoToBuy").isEnabled());
        driver.tap("cbSelectAll");
        assertTrue(text("tvSumPrice"), text("tvSumPrice").contains("79.0"));   // 99 less the course's discount
        driver.tap("btGoToBuy");
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyMultipleCourseActivity);
        driver.tap("Coupon").tap("New user coupon").waitMillis(300);
    }

    @Test
    public void aCourseAddedToTheCartIsCheckedOutIntoAnUnpaidOrder() {
        checkOutTheCartWithACoupon();
        // the button, the price sheet, the payment dialog and the order: one amount, the coupon taken once
        assertTrue(text("btOrderBuyCourseSingle"), text("btOrderBuyCourseSingle").contains("69.00"));
        driver.tap("tvOrderBuyCourseDiscountDetail");
        assertTrue(driver.screen(), driver.screen().contains("-10.00") && text("btOrderBuyCourseSingle").contains("69.00"));
        driver.tap("tvOrderBuyCourseDiscountCancel").tap("btOrderBuyCourseSingle");
        assertEquals("69.00", text("tvPaymentTotalAmount"));
        driver.tap("tvPaymentSubmit");                 // WeChat is the preset choice
        // the order is made and the cart emptied; no WeChat app here, so nothing pays it
        String sn = server.lastOrderSn("class");
        assertNotNull(sn);
        JsonObject order = ShopSteps.record(driver, "orders", "order_sn", sn);
        assertEquals("69.00", order.get("pay_money").getAsString());
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals(0, server.collection("cart").size());
        assertTrue(server.markOrderPaid(sn));
        assertEquals(1, ShopSteps.record(driver, "orders", "order_sn", sn).get("pay_status").getAsInt());
    }

    /** The price sheet's pay button opens the payment dialog with the amount in the same form as the order's button. */
    @Test
    public void theCartsPriceSheetPaysTheAmountTheButtonShows() {
        checkOutTheCartWithACoupon();
        driver.tap("tvOrderBuyCourseDiscountDetail").tap("btOrderBuyCourseSingle");
        assertEquals("69.00", text("tvPaymentTotalAmount"));
    }

    /** A switch row (type 3) whose amount has not come yet shows 0, its switch off. */
    @Test
    public void aSwitchRowWithNoAmountYetShowsZero() {
        openCourseOne();
        driver.tap("btCourseDetailBuyNow");
        RecyclerView rows = (RecyclerView) driver.find("rvOrderBuyCourseDiscount");
        ((DiscountAdapter) rows.getAdapter()).addData(new DiscountData(R.string.discount_amount, "", 3));
        driver.settle();
        View row = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_result)).getText().toString());
        assertFalse(row.findViewById(R.id.sc_switch).isEnabled());
    }

    @Test
    public void anEmptyCartOffersNothingToBuy() {
        ShopSteps.openMineMenu(driver, "Shopping Cart");
        assertTrue(driver.screen(), driver.top() instanceof ShoppingCarActivity);
        driver.tap("cbSelectAll");
        assertFalse(driver.find("btGoToBuy").isEnabled());
        assertTrue(driver.screen(), driver.find("tvSumPrice").isShown());
        assertTrue(text("tvSumPrice"), text("tvSumPrice").contains("0.0"));
    }

    @Test
    public void aCouponTakesItsValueOffAndThePriceSheetLeadsToPayment() {
        openCourseOne();
        driver.tap("btCourseDetailBuyNow");
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
        driver.tap("Coupon");
        assertTrue(driver.screen(), driver.screen().matches("(?s).*New user coupon \\| \\d{4}-\\d{2}-\\d{2} to \\d{4}-\\d{2}-\\d{2}.*"));   // its dates
        driver.tap("New user coupon").waitMillis(300);
        assertTrue(text("btOrderBuyCourseSingle"), text("btOrderBuyCourseSingle").contains("69.00"));
        driver.tap("tvOrderBuyCourseDiscountDetail");
        assertTrue(driver.screen(), driver.top() instanceof OrderDiscountDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("-10.00"));   // the chosen coupon
        driver.tap("btOrderBuyCourseSingle");          // the sheet's pay button (a pinned numeric id)
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
        assertEquals("69.00", text("tvPaymentTotalAmount"));
        driver.tap("tvPaymentSubmit");
        JsonObject order = ShopSteps.record(driver, "orders", "order_sn", server.lastOrderSn("class"));
        assertEquals("69.00", order.get("pay_money").getAsString());
        assertEquals(0, order.get("pay_status").getAsInt());
        // the coupon is used up only when the order is paid
        assertEquals(1, ShopSteps.record(driver, "coupons", "id", "1").get("status").getAsInt());
        server.markOrderPaid(order.get("order_sn").getAsString());
        assertEquals(2, ShopSteps.record(driver, "coupons", "id", "1").get("status").getAsInt());
    }

    /** More than 1000 points offer 100 off (the checkout's rule): the order is charged what the button shows. */
    @Test
    public void pointsTakeTheirMoneyOffTheOrder() {
        server.grantPoints("13800138000", 1380);          // 1500 in all
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.scrollTo("rvHomeFreeCourse", "Business English").tap("Business English").waitMillis(600);
        driver.tap("btCourseDetailBuyNow").tap("sc_switch");
        assertTrue(text("btOrderBuyCourseSingle"), text("btOrderBuyCourseSingle").contains("99.00"));   // 199 less 100
        driver.tap("btOrderBuyCourseSingle").tap("tvPaymentSubmit");
        assertEquals("99.00", ShopSteps.record(driver, "orders", "order_sn", server.lastOrderSn("class")).get("pay_money").getAsString());
    }

    @Test
    public void aCouponBelowItsThresholdIsRefusedAndCancellingThePriceSheetMakesNoOrder() {
        openCourseOne();
        driver.tap("btCourseDetailBuyNow");
        driver.tap("Coupon");
        driver.tap("Big order coupon").waitMillis(300);   // 50 off from 300, on a 79 order
        driver.tap("tvOrderBuyCourseDiscountDetail");
        driver.tap("tvOrderBuyCourseDiscountCancel");
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
        assertEquals(0, server.collection("orders").size());
        driver.tap("btOrderBuyCourseSingle");
        driver.tap("tvPaymentSubmit");
        assertEquals("The order is below the coupon's threshold", ShopSteps.toast());
        assertEquals(0, server.collection("orders").size());
    }
}
