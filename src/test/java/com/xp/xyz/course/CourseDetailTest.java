/*
 * Robolectric tests of a course's detail page, using a signed-in user and a fresh server for each
 * test. Each test reaches the page from the home screen through openCourseOne or a scroll of the
 * free-course list. Each test then reads the player's state through the VideoView, its private
 * mUrl and the title view. Course 1's free lesson plays, while its paid lesson leads to
 * OrderBuyCourseActivity until an order for the course is placed and marked paid on the server.
 * After that the paid lesson plays and the server's watchLog gains an entry for it.
 */
package com.xp.xyz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.order.OrderBuyCourseActivity;

import host.AppDriver;
import java.lang.reflect.Field;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** C2: a course's page, its lessons and playing them in the served player; paid lessons stay gated until bought. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    private StandInServer server;
    private AppDriver driver;
    private String lessonUrl;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        // Every lesson uses this one file, so the URL checks below compare the player's URL to
        // this value.
        lessonUrl = server.mediaUrl() + "lesson.wav";
        // a new process: no tap remembered from an earlier test's clock
        Field lastClick = com.xp.lib.baseutil.FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // the platform's media player (Robolectric's) knows the stand-in's lesson file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lessonUrl), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This launches the app, dismisses the study-mode offer, opens course 1 from home, and waits
     * twice 600 ms before any assertion on the page.
     */
    private void openCourseOne() {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("English for Beginners");
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        driver.waitMillis(600).waitMillis(600);
    }

    private VideoView player() {
        return (VideoView) driver.find("pvCourseDetailVideo");
    }

    private String playerUrl() throws Exception {
        // mUrl is private in BaseVideoView, so reflection reads the URL last given to the player.
        Field f = BaseVideoView.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(player());
    }

    private String nowPlaying() {
        return ((TextView) driver.find("tvCoursePlayTitle")).getText().toString();
    }

    @Test
    public void aFreePreviewPlaysButAPaidLessonOfACourseNotBoughtLeadsToBuyingIt() throws Exception {
        openCourseOne();
        // A visible buy bar shows the course is not yet bought.
        assertTrue(driver.screen(), driver.find("rlCourseDetailBuy").isShown());
        driver.tap("Lesson 1: Hello").waitMillis(600);
        assertTrue(nowPlaying(), nowPlaying().contains("Lesson 1: Hello"));
        assertEquals(lessonUrl, playerUrl());
        // Tapping the paid lesson of a course not bought opens the buy screen instead of playing
        // the lesson.
        driver.tap("Lesson 2: Numbers").waitMillis(1100);
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
    }

    @Test
    public void aPaidCourseWithNoFreeLessonOpensOnItsPageFromHome() {
        driver.launch();
        driver.closePopup("cancel");
        // The home screen's free-course list is scrolled until the Business English entry is in
        // view, then that entry is tapped.
        driver.scrollTo("rvHomeFreeCourse", "Business English").tap("Business English").waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Lesson 1: Meetings"));
    }

    @Test
    public void onceBoughtThePaidLessonPlaysAndTheWatchIsRecorded() throws Exception {
        // Buys course 1 the way the app would: a class/prepayApp call with the user's token,
        // classIds 1 and payType 1, and then markOrderPaid on the server's latest class order.
        String token = server.tokenFor("13800138000");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", token).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("class"));
        openCourseOne();
        // not "continue with the lesson played before" (the free preview that opened with the page), when asked
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");
        driver.tap("Lesson 2: Numbers").waitMillis(600);
        assertTrue(nowPlaying(), nowPlaying().contains("Lesson 2: Numbers"));
        assertEquals(lessonUrl, playerUrl());
        // STATE_PLAYING relies on the MediaInfo registered in setUp, which gives the lesson file a
        // 3000 ms duration and no preparation delay.
        assertEquals(BaseVideoView.STATE_PLAYING, player().getCurrentPlayState());
        // The newest watchLog entry on the server must name the lesson just played.
        assertEquals("Lesson 2: Numbers", server.collection("watchLog").get(server.collection("watchLog").size() - 1)
                .getAsJsonObject().get("class_file_name").getAsString());
    }
}
