/*
 * Tests a bought course's materials screen. setUp signs in, registers the lesson audio with
 * ShadowMediaPlayer and buys course 1 over HTTP. tearDown releases StarrySky's player before
 * stopping the server, since that player is reached through static calls and outlives each
 * activity. openMaterials goes from launch through the course page to CoursewareActivity, on which
 * every test builds. The tests cover: playing the course audio and its list popup, a closed audio
 * screen ignoring later playback, the zip word pack, the PDF handout with its mail form, and a
 * row's download followed by a mail. driver.outside collects the intents the app sends outside
 * itself.
 */
package com.xp.xyz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lzx.starrysky.StarrySky;
import com.xp.xyz.activity.course.AudioPlayActivity;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.course.CoursewareActivity;
import com.xp.xyz.activity.course.PdfViewActivity;
import com.xp.xyz.activity.course.ZipViewActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.download.FileDownloadEntity;

import host.AppDriver;
import java.io.File;
import java.nio.file.Files;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** C4: a bought course's materials: its audio played through StarrySky with the list popup, its courseware files. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {

    private StandInServer server;
    private AppDriver driver;
    /**
     * Built from the server's media URL, so it is the exact string the app plays and the key the
     * shadow player knows.
     */
    private String lessonUrl;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        lessonUrl = server.mediaUrl() + "lesson.wav";
        // MediaInfo(3000, 0) gives the clip a 3000 ms duration and no preparation delay. It is
        // registered before any activity starts, so the shadow knows the source when the app sets
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lessonUrl), new ShadowMediaPlayer.MediaInfo(3000, 0));
        String token = server.tokenFor("13800138000");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", token).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("class"));
    }

    @After
    public void tearDown() {
        // Release comes first, so the player stops before its media server goes away.
        StarrySky.release();
        server.stop();
    }

    private void openMaterials() {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("English for Beginners").waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");   // not "continue with the lesson played before"
        driver.tap("tvCourseDetailFileInner");
        assertTrue(driver.screen(), driver.top() instanceof CoursewareActivity);
    }

    @Test
    public void theCourseAudioPlaysAndItsListPopupShowsIt() {
        openMaterials();
        driver.tap("Audio: Greetings");
        assertTrue(driver.screen(), driver.top() instanceof AudioPlayActivity);
        driver.waitMillis(600);
        // Playback goes through StarrySky, so the now-playing song must carry the lesson URL and
        // the player must report that it is playing.
        assertEquals(lessonUrl, StarrySky.with().getNowPlayingSongInfo().getSongUrl());
        assertTrue(StarrySky.with().isPlaying());
        driver.tap("ivAudioList");
        // roots() lists the window root views in order, so the last one is the newest window.
        // PopupDecorView is the root class a PopupWindow uses, so the list opened as a popup.
        java.util.List<android.view.View> windows = AppDriver.roots();
        assertEquals(driver.screen(), "PopupDecorView", windows.get(windows.size() - 1).getClass().getSimpleName());
        assertTrue(driver.screen(), driver.find("rvAudioListBasic").isShown());
    }

    /** Once the audio screen is closed, what the shared player plays next no longer moves its progress bar. */
    @Test
    public void aClosedAudioScreenIsNoLongerUpdatedByThePlayer() {
        openMaterials();
        driver.tap("Audio: Greetings").waitMillis(600);
        // The bar is held before leaving, so its progress can still be read after its activity is
        // closed.
        SeekBar bar = (SeekBar) driver.find("sbAudioPlayProgress");
        driver.back();
        int left = bar.getProgress();
        // The shared player plays the 3000 ms lesson again for 2100 ms. A screen still listening
        // would move the bar, so an unchanged value shows it no longer does.
        StarrySky.with().playMusicByUrl(lessonUrl);
        driver.waitMillis(2100);
        assertEquals(left, bar.getProgress());
    }

    /** The word pack (downloaded earlier) opens in the zip viewer, which lists its clips and plays the one tapped. */
    @Test
    public void theWordPackOpensInTheZipViewerAndPlaysAClip() throws Exception {
        // The pack is stored at the courseware path for id 5, the same id the download record
        // below uses.
        File zip = new File(com.xp.lib.baseutil.FileUtils.getDownloadCoursewareFilePath("5"));
        // The pack is fetched from the server and written at that path; the try-with-resources
        // closes the response.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.mediaUrl() + "words.zip").build()).execute()) {
            Files.write(zip.toPath(), r.body().bytes());
        }
        // Records id 5 with the saved file's path and ".zip" type, so the courseware list finds
        // the pack already on disk.
        DataBaseUtil.cacheDownloadData(new FileDownloadEntity(5, server.mediaUrl() + "words.zip", 3, "Word pack",
                "English for Beginners", "", "", zip.getAbsolutePath(), 1, ".zip"));
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMaterials();
        // The swipe moves the courseware pager to the page that lists the files.
        driver.swipe("vpCoursewarePager");
        assertTrue(driver.screen(), driver.screen().contains("Handout: Greetings"));
        driver.tap("Word pack");
        assertTrue(driver.screen(), driver.top() instanceof ZipViewActivity);
        driver.waitMillis(300);
        assertTrue(driver.screen(), driver.screen().contains("hello | thank you | good morning"));
        // The clip's path inside the unpacked folder is registered with a 500 ms duration, so the
        // shadow player accepts it when the tapped row plays it.
        String clip = new File(com.xp.lib.baseutil.FileUtils.getDownloadFolder("courseware"), "words/02_thank you.mp3").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(500, 0));
        driver.tap("thank you").waitMillis(300);
        // The local clip's path, not a remote URL, is what StarrySky plays.
        assertEquals(clip, StarrySky.with().getNowPlayingSongInfo().getSongUrl());
    }

    /** A handout downloaded earlier opens in the PDF viewer; it is mailed only to a well-formed address. */
    @Test
    public void aDownloadedHandoutOpensAndIsMailedOnlyToAWellFormedAddress() throws Exception {
        // The handout is saved in the app's files directory, and its path is recorded under id 4
        // below.
        File pdf = new File(AppDriver.app().getFilesDir(), "handout.pdf");
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.mediaUrl() + "handout.pdf").build()).execute()) {
            Files.write(pdf.toPath(), r.body().bytes());
        }
        DataBaseUtil.cacheDownloadData(new FileDownloadEntity(4, server.mediaUrl() + "handout.pdf", 3, "Handout: Greetings",
                "English for Beginners", "", "", pdf.getAbsolutePath(), 1, ".pdf"));
        grantStorage();
        openMaterials();
        driver.swipe("vpCoursewarePager").tap("Handout: Greetings");
        assertTrue(driver.screen(), driver.top() instanceof PdfViewActivity);
        assertTrue(driver.screen(), driver.find("pdfView").isShown());

        // ivTitleBarMore opens the mail form. An address without "@" must give the error toast and
        // send no intent out.
        driver.tap("ivTitleBarMore").type("etEmail", "li.ming-at-example").tap("tvSendEmail");
        assertEquals(driver.top().getString(com.xp.xyz.R.string.download_file_email_error), toast());
        assertTrue(driver.outside.isEmpty());
        driver.tap("ivTitleBarMore").type("etEmail", "li.ming@example.com").tap("tvSendEmail");
        // The first outgoing intent carries the mail intent in its EXTRA_INTENT, as a chooser
        // does; the recipient is the first entry of EXTRA_EMAIL.
        Intent mail = driver.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("li.ming@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** A courseware row's download fetches its file; the row's send then mails the file. */
    @Test
    public void aRowsDownloadFetchesTheHandoutAndItsSendMailsIt() throws Exception {
        grantStorage();
        openMaterials();
        // The swipe brings up the files page, and mImgDownloadStatus starts a real download of the
        // handout row from the server.
        driver.swipe("vpCoursewarePager").tap("mImgDownloadStatus");
        FileDownloadEntity handout = null;
        // Polls record 4 up to 30 times, 2100 ms apart, until its download state reaches 1.
        for (int i = 0; i < 30 && (handout == null || handout.getDownloadState() != 1); i++) {
            driver.waitMillis(2100);
            handout = DataBaseUtil.loadDownloadData(4);
        }
        assertEquals(driver.screen(), 1, handout.getDownloadState());
        // The row's mImgEdit opens the same mail form the PDF viewer uses.
        driver.tap("mImgEdit").type("etEmail", "li.ming@example.com").tap("tvSendEmail");
        Intent mail = driver.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Handout: Greetings", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The subject is the row's title, and the downloaded file rides as EXTRA_STREAM.
        assertTrue(mail.hasExtra(Intent.EXTRA_STREAM));
    }

    /** The user allows the storage the download and the mail's attachment use (AppDriver starts each test with new file provider roots). */
    private static void grantStorage() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Returns null when no toast was shown. A toast with a TextView view is read from that view;
     * otherwise its text comes from ShadowToast.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
