/*
 * Robolectric tests of app start, driven by an AppDriver against a fresh server in each test. The
 * first launch goes from SplashActivity, through the consent tap and GuildActivity, to
 * MainActivity. A second AppDriver on the same server then shows the saved state carried into the
 * next start. A crash sent to the default uncaught-exception handler must open ErrorActivity and
 * hand a mail intent out of the app.
 */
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
    public void firstLaunchAsksConsentThenSeedsShowsTheGuideAndTheMainScreenAndTheNextGoesStraightThere() {
        driver.launch();
        assertTrue(driver.screen(), driver.top() instanceof SplashActivity);
        driver.tap("tvConfirm");
        assertTrue(driver.screen(), driver.top() instanceof GuildActivity);
        // Five countries in the database show that seeding ran once consent was given.
        assertEquals(5, DataBaseUtil.loadAllCountry().size());
        driver.swipe("vpGuild").swipe("vpGuild").tap("btInsideHome");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        // the next start keeps the consent and the guide seen
        AppDriver again = new AppDriver(server).launch();
        assertTrue(again.screen(), again.top() instanceof MainActivity);
    }

    @Test
    public void aCrashOpensTheErrorScreen() {
        driver.launch();
        // The installed default handler is called directly rather than by throwing, so the test
        // thread goes on running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        driver.settle();
        assertTrue(driver.screen(), driver.top() instanceof ErrorActivity);
        // the crash mail goes to the mail app with the day in its subject
        driver.waitMillis(2000);
        // The last intent sent out of the app carries the mail intent in its EXTRA_INTENT extra,
        // the way a chooser does.
        android.content.Intent mail = driver.outside.get(driver.outside.size() - 1).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // The subject must begin with four digits, two digits and two digits, each followed by a
        // non-digit separator, with any text after them.
        assertTrue(mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT).matches("\\d{4}\\D\\d{2}\\D\\d{2}\\D.*"));
    }
}
