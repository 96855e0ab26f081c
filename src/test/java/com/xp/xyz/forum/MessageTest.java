/*
 * Opens the message centre from the forum tab and checks that tapping each tab's title moves the
 * pager to that tab's index; sign-in comes from data cached before launch.
 */
package com.xp.xyz.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.xp.xyz.activity.user.MessageActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** F3: the message centre opens from the forum and its five tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        ForumUser.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMessageCentreOpensFromTheForumAndItsFiveTabsSwitch() {
        driver.launch().tap("llMainForum").tap("ivForumMessage");
        assertTrue(driver.screen(), driver.top() instanceof MessageActivity);
        ViewPager2 pager = (ViewPager2) driver.find("vpMessagePager");
        String[] tabs = {"System", "Reviews", "Comments", "Likes", "Account"};
        // Tapping from the last tab to the first makes each tap move the pager away from where the
        // previous one left it, ending on index 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            driver.tap(tabs[i]);
            // The tab's name is the failure message, so a failure shows which tab did not switch.
            assertEquals(tabs[i], i, pager.getCurrentItem());
        }
    }
}
