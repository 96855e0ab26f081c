package com.xp.xyz.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.xp.lib.baseutil.DateFormatUtil;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.common.ClockIn;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A later start, the main screen's tabs and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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

    @Test
    public void aLaterLaunchGoesStraightToTheMainScreenWhoseTabsSwitch() {
        driver.launch();
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        // the served version (106) is not newer: no update dialog over the main screen
        assertEquals(driver.screen(), 1, AppDriver.roots().size());
        ViewPager2 pager = (ViewPager2) driver.find("vpMainContent");
        // the home page shows the courses and news the server has
        assertTrue(driver.screen(), driver.screen().contains("English for Beginners"));
        driver.tap("llMainLearn");
        assertEquals(1, pager.getCurrentItem());
        driver.tap("llMainForum");
        assertEquals(2, pager.getCurrentItem());
        // the forum's modules come from the server
        assertTrue(driver.screen(), driver.screen().contains("Questions"));
        driver.tap("llMainMine");
        assertEquals(3, pager.getCurrentItem());
        // the mine page's header counts over its menu, whose last entry scrolls into view
        assertTrue(driver.screen(), driver.find("tvMineFansCount").isShown());
        driver.scrollTo("nsvMineContent", "My Team");
        driver.tap("llMainHome");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aDayOfStudyIsClockedInOnTheServerAndShownInTheClockInDialog() {
        driver.signedIn("13800138000");
        // clocked in two days ago: today's study is a new day
        DataBaseUtil.cacheCacheParams("CLOCK_IN", new ClockIn(false, DateFormatUtil.getYearMonthDay(System.currentTimeMillis() - 2 * 86400000L), 3).toString());
        ClockIn.clockIn();
        driver.launch();
        assertTrue(driver.screen(), driver.find("ivClockInClose").isShown());
        assertFalse(DataBaseUtil.loadCacheParams("CLOCK_IN", ClockIn.class).isClock());
        assertEquals(4, DataBaseUtil.loadCacheParams("CLOCK_IN", ClockIn.class).getCount());
        // closed with "Don't show again" unticked, the card shows on the next day's clock-in; ticked, it doesn't
        driver.tap("ivClockInClose");
        studyTheNextDayAndLaunch();
        assertTrue(driver.screen(), driver.find("ivClockInClose").isShown());
        driver.tap("cbNoMoreShow").tap("ivClockInClose");
        studyTheNextDayAndLaunch();
        assertEquals(driver.screen(), 1, AppDriver.roots().size());
    }

    /** The app left with the back key, a day of study after the last clock-in, the app started again. */
    private void studyTheNextDayAndLaunch() {
        driver.back();
        DataBaseUtil.cacheCacheParams("CLOCK_IN", new ClockIn(false, DateFormatUtil.getYearMonthDay(System.currentTimeMillis() - 86400000L), 4).toString());
        ClockIn.clockIn();
        driver.launch();
    }

    @Test
    public void aNewerServedVersionShowsTheUpdateDialog() {
        server.setServedVersion(107);
        driver.launch();
        assertEquals(driver.screen(), 2, AppDriver.roots().size());
        assertEquals("Bug fixes.", ((android.widget.TextView) driver.find("tvAppUpdateMessage")).getText().toString());
    }

    /** The update's package can't be fetched after the update dialog was shown: a dialog says so and offers a retry. */
    @Test
    public void aFailedUpdateDownloadIsReported() {
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        server.setServedVersion(107);
        driver.launch();
        server.stop();   // the server is gone once the update is accepted
        driver.tap("btAppUpdateSubmit");
        for (int i = 0; i < 30 && !driver.screen().contains("Update download failed"); i++) driver.waitMillis(2100);
        assertTrue(driver.screen(), driver.screen().contains("Update download failed"));
    }
}
