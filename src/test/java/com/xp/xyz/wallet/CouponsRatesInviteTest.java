package com.xp.xyz.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.course.ShareActivity;
import com.xp.xyz.activity.mine.wallet.InvitationWithPrizeActivity;
import com.xp.xyz.activity.mine.wallet.MineCouponActivity;
import com.xp.xyz.activity.mine.wallet.MineExchangeRateActivity;
import com.xp.xyz.activity.mine.wallet.MineWalletActivity;
import com.xp.xyz.activity.mine.wallet.SelectCurrencyActivity;
import com.xp.xyz.order.ShopSteps;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** I4 coupons by state, I5 exchange rates from the database, I6 inviting friends and sharing. */
@RunWith(RobolectricTestRunner.class)
public class CouponsRatesInviteTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // deliveringResults is needed so that when SelectCurrencyActivity finishes, its result
        // reaches MineExchangeRateActivity below it, as the system would deliver it.
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000").deliveringResults();
    }

    @After
    public void tearDown() {
        // Stopped after every test; the next AppDriver also clears the app's statics, so no test
        // sees another's state.
        server.stop();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void theCouponTabsShowUsableAndExpiredCoupons() {
        ShopSteps.openMineMenu(driver, "My Coupons");
        assertTrue(driver.screen(), driver.top() instanceof MineCouponActivity);
        assertTrue(driver.screen(), driver.screen().contains("New user coupon"));
        // The regex needs a yyyy-MM-dd date, so a raw number of seconds shown as the validity
        // fails the test.
        assertTrue(text("tv_coupon_validity"), text("tv_coupon_validity").matches("Valid until \\d{4}-\\d{2}-\\d{2}"));   // a date, not epoch seconds
        assertFalse(driver.screen(), driver.screen().contains("Spring coupon"));
        // Each swipe raises the pager's current item by one, so two swipes move from the first tab
        // to the third, where the expired coupon shows.
        driver.swipe("vpMineCoupon").swipe("vpMineCoupon");        // unused, used, expired
        assertTrue(driver.screen(), driver.screen().contains("Spring coupon"));
    }

    @Test
    public void anAmountConvertsAtTheRatesOfTheCurrenciesChosen() {
        ShopSteps.openMineMenu(driver, "Exchange Rates");
        assertTrue(driver.screen(), driver.top() instanceof MineExchangeRateActivity);
        assertEquals("United States", text("tvCountryName"));
        assertEquals("China", text("tvBottomCountryName"));
        assertEquals("7.1", text("etBottomRateInput"));
        driver.tap("rlCurrencyBottom");
        assertTrue(driver.screen(), driver.top() instanceof SelectCurrencyActivity);
        driver.type("etSearchCurrency", "Jap");
        driver.tap("Japan");
        assertTrue(driver.screen(), driver.top() instanceof MineExchangeRateActivity);
        driver.type("etTopRateInput", "2");
        // Typing 2 on top must give 300 below, from the rates of the two countries chosen; the
        // field updates as the text is set.
        assertEquals("300", text("etBottomRateInput"));
    }

    @Test
    public void theInvitationIsSharedThroughTheShareSheetAndLeadsToTheWallet() {
        // AppDriver grants only INTERNET and ACCESS_NETWORK_STATE, so this storage permission is
        // granted here, before the sharing path runs.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopSteps.openMineMenu(driver, "Invite Friends");
        assertTrue(driver.screen(), driver.top() instanceof InvitationWithPrizeActivity);
        assertTrue(text("tvShareWithPrizeCourse"), text("tvShareWithPrizeCourse").contains("English for Beginners"));
        // The share row sits below the fold; scrolling brings its top to the scroll view's top,
        // since a tap off the screen does nothing.
        driver.scrollTo("svShareWithPrize", "llShareWithPriceShare").tap("llShareWithPriceShare");
        assertTrue(driver.screen(), driver.top() instanceof ShareActivity);
        // The chosen app's intent goes to the driver's outside list, and the share screen closes
        // back to the invitation.
        driver.tap("WhatsApp");
        assertTrue(driver.screen(), driver.top() instanceof InvitationWithPrizeActivity);
        driver.scrollTo("svShareWithPrize", "btWithdraw").tap("btWithdraw");
        assertTrue(driver.screen(), driver.top() instanceof MineWalletActivity);
        // Two backs leave the wallet and the invitation, returning to the screen with the Mine
        // menu.
        driver.back().back();
        ShopSteps.openMineMenu(driver, "My Team");
        assertTrue(driver.screen(), driver.screen().contains("My Team"));
    }
}
