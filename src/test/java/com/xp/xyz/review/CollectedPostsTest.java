package com.xp.xyz.review;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xp.xyz.activity.mine.MineCollectionActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Collected posts (older versions): the screen lists the posts the user collected, and only those.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedPostsTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(ReviewTest.LEGACY_PORT).start();   // see ReviewTest.LEGACY_PORT
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        // the user collected post 1 earlier (from the forum's post screen)
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "tieCollect/create/" + server.tokenFor("13800138000") + ".html").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("tieId=1&type=2".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCollectionListsTheCollectedPost() {
        driver.start(new Intent(AppDriver.app(), MineCollectionActivity.class));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("How do you practise speaking when you live alone?") && !screen.contains("Finished lesson 1 today!"));
    }

    /** With nothing collected (Anna), the empty view's button leads to the forum: it closes the screen. */
    @Test
    public void anEmptyCollectionsButtonLeadsToTheForum() {
        driver.signedIn("13900139000").start(new Intent(AppDriver.app(), MineCollectionActivity.class));
        assertTrue(driver.screen(), driver.screen().contains("No favourites yet"));
        driver.tap("Find posts in the forum");
        assertTrue(driver.screen(), !(driver.top() instanceof MineCollectionActivity));
    }
}
