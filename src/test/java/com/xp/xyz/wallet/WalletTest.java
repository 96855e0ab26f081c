package com.xp.xyz.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.mine.wallet.MineWalletActivity;
import com.xp.xyz.activity.mine.wallet.WithdrawActivity;
import com.xp.xyz.activity.mine.wallet.WithdrawDescriptionActivity;
import com.xp.xyz.activity.mine.wallet.WithdrawSuccessActivity;
import com.xp.xyz.order.ShopSteps;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** I3: the wallet's balance and history, and withdrawing from it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // Unlike the other wallet tests, this one leaves results undelivered; no step here depends
        // on a finishing activity's result.
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        ShopSteps.openMineMenu(driver, "My Wallet");
        assertTrue(driver.screen(), driver.top() instanceof MineWalletActivity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    private String balance() {
        // Reads the server-side users record, so the check covers what the server stored, not only
        // what the screen shows.
        return ShopSteps.record(driver, "users", "phone", "13800138000").get("money").getAsString();
    }

    @Test
    public void aWithdrawalTakesItsAmountFromTheBalanceAndShowsInTheHistory() {
        assertEquals("35.50", text("tvBalance"));
        assertTrue(driver.screen(), driver.screen().contains("Invitation reward"));
        driver.tap("btWithdraw");
        assertTrue(driver.screen(), driver.top() instanceof WithdrawActivity);
        // Found by its shown text, not an id; back then returns to the withdrawal form.
        driver.tap("History");
        assertTrue(driver.screen(), driver.top() instanceof WithdrawDescriptionActivity);
        driver.back();
        driver.type("etWithDrawTotal", "20");
        driver.tap("btWithdrawSubmit");
        assertTrue(driver.screen(), driver.top() instanceof WithdrawSuccessActivity);
        // 35.50 minus the 20 typed leaves 15.50, kept with two decimals.
        assertEquals("15.50", balance());
        driver.back();
        assertTrue(driver.screen(), driver.top() instanceof MineWalletActivity);
        // The wallet shown again after back must show the new balance and list the withdrawal.
        assertEquals("15.50", text("tvBalance"));
        assertTrue(driver.screen(), driver.screen().contains("Withdrawal to WeChat"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        driver.tap("btWithdraw");
        driver.type("etWithDrawTotal", "50");
        driver.tap("btWithdrawSubmit");
        // 50 is above the 35.50 balance, so the form refuses with a toast, stays open, and the
        // record keeps 35.50.
        assertEquals("The amount is more than your balance", ShopSteps.toast());
        assertTrue(driver.screen(), driver.top() instanceof WithdrawActivity);
        assertEquals("35.50", balance());
    }
}
