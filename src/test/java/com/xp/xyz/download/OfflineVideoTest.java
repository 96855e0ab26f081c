package com.xp.xyz.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.xp.xyz.R;
import com.xp.xyz.activity.course.FullScreenVideoActivity;
import com.xp.xyz.entity.download.FileDownloadEntity;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import host.AppDriver;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;
import xyz.doikki.videoplayer.player.BaseVideoView;

/** E1, E2: a downloaded lesson plays offline from its decrypted copy; a failed download shows so and is retried;
 *  a download in progress is paused and resumed. */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideoTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = DownloadTest.signedInWithStorage(server);
        // the platform's media player (Robolectric's) takes any file it is handed
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDownloadedLessonPlaysOfflineFromItsDecryptedCopy() throws Exception {
        DownloadTest.selectLessonTwo(driver, server);
        driver.tap("tvDownloadVideoSubmit").tap("tvDownloadVideoShow");
        FileDownloadEntity done = DownloadTest.awaitState(driver, 1);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(done.getFileUrl()).build()).execute().body().bytes();
        DownloadTest.openOfflineList(driver);

        server.stop();   // offline
        driver.tap("Lesson 2: Numbers").waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof FullScreenVideoActivity);
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        String played = (String) url.get(driver.find("pvCourseDetailVideo"));
        assertArrayEquals(played, served, Files.readAllBytes(Paths.get(played)));
    }

    @Test
    public void aFailedDownloadShowsItsStateAndATapRetriesIt() throws Exception {
        DownloadTest.selectLessonTwo(driver, server);
        int port = server.port();
        server.stop();
        driver.tap("tvDownloadVideoSubmit").tap("tvDownloadVideoShow");
        // Aria tries 10 more times, 2 s apart on the app's clock, before it gives the task up; each try fails on its
        // own thread, so one can take two steps here, and a tap while the last one fails is not taken. The row shows
        // it failed all along.
        for (int i = 0; i < 20; i++) {
            driver.waitMillis(2100);
            assertTrue(driver.screen(), driver.screen().contains("Failed"));
        }

        server = new StandInServer(port).start();
        driver.tap("Lesson 2: Numbers");
        DownloadTest.awaitState(driver, 1);
        driver.waitMillis(1500);
        assertTrue(driver.screen(), driver.screen().contains("No video downloads"));
    }

    @Test
    public void aTapPausesARunningDownloadAndAnotherResumesIt() throws Exception {
        server.holdMedia("lesson.wav");   // the lesson's body waits, so its task keeps running
        DownloadTest.selectLessonTwo(driver, server);
        driver.tap("tvDownloadVideoSubmit").tap("tvDownloadVideoShow");
        DownloadTest.awaitState(driver, 4);

        driver.tap("Lesson 2: Numbers");
        for (int i = 0; i < 20 && !driver.screen().contains("Paused"); i++) {
            if (i == 10) driver.tap("Lesson 2: Numbers");     // a tap lost while the list reloaded its rows, tapped again
            driver.waitMillis(500);
        }
        assertTrue(driver.screen(), driver.screen().contains("Paused"));

        driver.tap("Lesson 2: Numbers");
        server.holdMedia(null);
        DownloadTest.awaitState(driver, 1);
        driver.waitMillis(1500);
        assertTrue(driver.screen(), driver.screen().contains("No video downloads"));
    }

    /** Lesson 2's download kept running (its body held), shown in the manager, ticked there for deletion. */
    private void tickRunningLessonTwoInTheManager() throws Exception {
        server.holdMedia("lesson.wav");
        DownloadTest.selectLessonTwo(driver, server);
        driver.tap("tvDownloadVideoSubmit").tap("tvDownloadVideoShow");
        DownloadTest.awaitState(driver, 4);
        driver.tap("Manage");
        // a tap lost while the list reloaded its rows (a task's start or stop) is tapped again
        for (int i = 0; i < 5 && !ticked(); i++) driver.tap("Lesson 2: Numbers");
    }

    private boolean ticked() {
        return shadowOf(((ImageView) driver.find("iv_modify")).getDrawable()).getCreatedFromResId() == R.mipmap.new_ar_select;
    }

    /** A row ticked for deletion in the manager stays ticked while its download reports progress. */
    @Test
    public void aRowTickedInTheManagerStaysTickedWhileItDownloads() throws Exception {
        tickRunningLessonTwoInTheManager();
        driver.waitMillis(2100);
        assertTrue(driver.screen(), ticked());
        server.holdMedia(null);
        DownloadTest.awaitState(driver, 1);
    }

    /** Deleting a running video download in the manager says it is deleted once, not once more from the audio tab. */
    @Test
    public void deletingARunningDownloadSaysDeletedOnce() throws Exception {
        tickRunningLessonTwoInTheManager();
        driver.tap("tvDownloadManagerDelete").waitMillis(2100);
        long said = shadowOf(AppDriver.app()).getShownToasts().stream()
                .filter(t -> ((TextView) t.getView()).getText().toString().equals(driver.top().getString(R.string.nt_delete_success))).count();
        assertEquals(1, said);
        server.holdMedia(null);
    }
}
