package com.xp.xyz.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.database.DataBaseUtil;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The start of the app: consent, seeding, the guide, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchAsksConsentThenSeedsShowsTheGuideAndTheMainScreen() {
        driver.launch();
        assertTrue(driver.screen(), driver.top() instanceof SplashActivity);
        driver.tap("tvConfirm");
        assertTrue(driver.screen(), driver.top() instanceof GuildActivity);
        assertEquals(5, DataBaseUtil.loadAllCountry().size());
        driver.swipe("vpGuild").swipe("vpGuild").tap("btInsideHome");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
    }

    @Test
    public void aCrashOpensTheErrorScreen() {
        driver.launch();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        driver.settle();
        assertTrue(driver.screen(), driver.top() instanceof ErrorActivity);
    }
}
