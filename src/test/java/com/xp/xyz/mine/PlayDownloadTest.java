/*
 * Exercises the play-and-download settings screen for a signed-in user against a StandInServer on
 * the legacy port shared with ReviewTest. setUp opens PlayDownloadActivity directly. The tests tap
 * its switches and check three stores: the downloadAllow shared preference, the UserData singleton
 * and the server's users collection. The last test encrypts a temp file into the app's download
 * video path and expects the Video row to list it.
 */
package com.xp.xyz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.xp.lib.baseutil.FileUtils;
import com.xp.xyz.activity.setting.PlayDownloadActivity;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.review.ReviewTest;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.util.file.MD5Helper;

import common.frame.app.utils.helper.SharedPrefsStore;
import host.AppDriver;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * J2 (older versions): the play and download settings save the download switch where the review
 * download reads it and the autoplay switch on the server and in the user's data; their Video row
 * lists the downloaded videos.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayDownloadTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // The fixed ReviewTest.LEGACY_PORT is used instead of 0, as in the other legacy-screen
        // tests.
        server = new StandInServer(ReviewTest.LEGACY_PORT).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        driver.start(new Intent(AppDriver.app(), PlayDownloadActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSwitchesAreSaved() {
        // Each tap turns one switch on; below, the download preference must read true and autoplay
        // must read 1 in both UserData and the server.
        driver.tap("tv_download").tap("tv_auto_play");

        assertEquals(Boolean.TRUE, new SharedPrefsStore(AppDriver.app(), "downloadAllow").get("downloadAllowParame", false));
        assertEquals(1, UserData.getInstance().getAutoplay());
        // Only the user record whose phone matches the signed-in number is checked for autoplay.
        for (JsonElement u : server.collection("users")) {
            if ("13800138000".equals(u.getAsJsonObject().get("phone").getAsString())) {
                assertEquals(1, u.getAsJsonObject().get("autoplay").getAsInt());
            }
        }
    }

    @Test
    public void afterTheAutoplaySwitchALogoutStillLogsTheUserOut() {
        driver.tap("tv_auto_play");
        // Deleting the token is the logout step; isLogin must follow it even after the autoplay
        // tap updated UserData.
        DataBaseUtil.deleteUserToken();
        assertFalse(UserData.getInstance().isLogin());
    }

    @Test
    public void theVideoRowListsTheDownloadedVideos() throws Exception {
        File plain = File.createTempFile("lesson", ".mp4");
        Files.write(plain.toPath(), new byte[]{1, 2, 3});
        // The three bytes are encrypted with the key MD5Helper.encrypt16 derives from that fixed
        // string and written to the path FileUtils gives for video id 7; the list must show the
        // returned file's name.
        File video = FileAesUtil.encryptFile(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), plain.getPath(),
                FileUtils.getDownloadVideoFilePath("7"));   // as a download is kept

        driver.tap("tv_temp_video");
        assertTrue(driver.screen(), driver.screen().contains(video.getName()));
    }
}
