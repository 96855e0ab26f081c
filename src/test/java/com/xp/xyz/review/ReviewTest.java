package com.xp.xyz.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xp.xyz.activity.review.ReciteWordsActivity;
import com.xp.xyz.activity.review.WrongBookActivity;
import com.xp.xyz.bean.review.SelectClassIdBean;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * R1 (older versions): reciting the words of a test, started as the review tab starts it; a word
 * answered wrong goes to the wrong-word book, which then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * The older HTTP layer fixes the server's address when its endpoint classes load (once a
     * process, as the app does), and tests share one process: its tests use one address.
     */
    public static final int LEGACY_PORT = 18731;

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(LEGACY_PORT).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWordAnsweredWrongGoesToTheWrongWordBook() {
        SelectClassIdBean selection = new SelectClassIdBean();
        selection.setClassId(1);
        selection.setCourseId(1);
        selection.setTestId(1);
        selection.setTitle("English Beginner Set 1");
        driver.start(new Intent(AppDriver.app(), ReciteWordsActivity.class).putExtra("type", 0).putExtra("SelectIdBean", selection));
        assertTrue(driver.screen(), driver.screen().contains("apple") && driver.screen().contains("1/2"));

        driver.tap("a colour").tap("bt_next");            // wrong
        assertTrue(driver.screen(), driver.screen().contains("river") && driver.screen().contains("2/2"));
        driver.tap("flowing water").tap("bt_next");       // right, and the last word
        assertTrue(driver.screen(), driver.screen().contains("Right: 1") && driver.screen().contains("Wrong: 1"));
        driver.tap("btReciteResultConfirm");
        assertEquals("[1]", wrongBookOf("13800138000"));

        driver.start(new Intent(AppDriver.app(), WrongBookActivity.class).putExtra("pageType", 2).putExtra("selectIdBean", selection));
        assertTrue(driver.screen(), driver.screen().contains("apple") && !driver.screen().contains("river"));
    }

    private String wrongBookOf(String mobile) {
        for (JsonElement e : server.collection("users")) {
            JsonObject u = e.getAsJsonObject();
            if (mobile.equals(u.get("phone").getAsString())) return String.valueOf(u.get("reciteWrong"));
        }
        return null;
    }
}
