package com.xp.xyz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xp.xyz.activity.mine.StudyTrackActivity;
import com.xp.xyz.review.ReviewTest;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * G1 (older versions): the study track lists the lessons the user studied, per tab by kind
 * (video, audio, courseware), from the server's watch log; a courseware file is sent to an e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTrackTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(ReviewTest.LEGACY_PORT).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabsListTheStudiedLessonsOfTheirKind() {
        driver.start(new Intent(AppDriver.app(), StudyTrackActivity.class));
        String videoAndAudio = driver.screen();
        assertTrue(videoAndAudio, videoAndAudio.contains("Lesson 1: Hello") && videoAndAudio.contains("Audio: Greetings")
                && !videoAndAudio.contains("Lesson 2: Numbers") && !videoAndAudio.contains("Handout: Greetings"));

        driver.tap("rl_courseware");
        assertTrue(driver.screen(), driver.screen().contains("Handout: Greetings"));

        // a courseware row's download sends the file to the address given
        driver.tap("tv_download").type("edt_email", "me@example.com").tap("tv_right").waitMillis(600);
        assertEquals("[{\"uid\":1001,\"email\":\"me@example.com\",\"fileId\":4,\"file\":\"" + server.mediaUrl() + "handout.pdf\"}]",
                server.collection("mails").toString());
        assertFalse(driver.screen(), driver.screen().contains("edt_email") || driver.screen().contains("Confirm"));
    }
}
