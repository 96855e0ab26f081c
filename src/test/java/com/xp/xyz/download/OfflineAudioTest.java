package com.xp.xyz.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.lzx.starrysky.StarrySky;
import com.xp.lib.baseutil.FileUtils;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.course.CoursewareActivity;
import com.xp.xyz.activity.course.PdfViewActivity;
import com.xp.xyz.activity.download.DownloadCompilationSelectActivity;
import com.xp.xyz.activity.download.DownloadCoursewareSelectActivity;
import com.xp.xyz.activity.download.DownloadManagerActivity;
import com.xp.xyz.activity.download.OfflineAudioPlayActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.download.FileDownloadEntity;
import com.xp.xyz.order.ShopSteps;

import java.io.File;
import java.nio.file.Files;

import host.AppDriver;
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

/** E1, E2: a bought course's audio and courseware, and a bought compilation's clips, downloaded for offline use. */
@RunWith(RobolectricTestRunner.class)
public class OfflineAudioTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        pay("class/prepayApp", "classIds", "class");
    }

    @After
    public void tearDown() {
        StarrySky.release();
        server.stop();
    }

    /** Orders item 1 as the app's pay screen would and has the payment service mark it paid. */
    private void pay(String path, String idKey, String kind) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(new FormBody.Builder().add("token", server.tokenFor("13800138000")).add(idKey, "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn(kind));
    }

    /** Course 1's materials (on their audio or courseware page) and their download screen. */
    private void openDownloadSelect(boolean courseware) {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("English for Beginners").waitMillis(600).waitMillis(600);
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");   // not "continue with the lesson played before"
        driver.tap("tvCourseDetailFileInner");
        assertTrue(driver.screen(), driver.top() instanceof CoursewareActivity);
        if (courseware) driver.swipe("vpCoursewarePager");
        driver.tap("ivCoursewareDownloadInner");
        assertTrue(driver.screen(), driver.top() instanceof DownloadCoursewareSelectActivity);
    }

    /** Lets Aria's own threads work until the file's record has the state. */
    private FileDownloadEntity awaitState(long fileId, int state) {
        for (int i = 0; i < 30; i++) {
            driver.settle();
            FileDownloadEntity e = DataBaseUtil.loadDownloadData(fileId);
            if (e != null && e.getDownloadState() == state) return e;
        }
        throw new AssertionError("no download state " + state + ": " + driver.screen());
    }

    /** Back to the main screen, then Mine > Offline on the given tab (0 video, 1 audio, 2 courseware). */
    private void openOffline(int tab) {
        for (int i = 0; i < 8 && !(driver.top() instanceof MainActivity); i++) {
            if (driver.screen().contains("Continue with")) driver.tap("Cancel");
            else if (driver.top() instanceof CourseDetailActivity) driver.tap("ivCourseDetailBack");
            else driver.back();
        }
        ShopSteps.openMineMenu(driver, "Offline");
        for (int i = 0; i < tab; i++) driver.swipe("vpDownloadManagerPager");
    }

    private byte[] served(String url) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    private String playing() {
        return StarrySky.with().getNowPlayingSongInfo().getSongUrl();
    }

    @Test
    public void downloadedAudiosAreKeptEncryptedAndPlayDecryptedFromTheOfflineList() throws Exception {
        openDownloadSelect(false);
        driver.tap("Audio: Greetings").tap("Audio: Numbers").tap("tvDownloadVoiceSubmit");
        FileDownloadEntity basic = awaitState(3, 1);
        awaitState(11, 1);
        byte[] wav = served(basic.getFileUrl());
        assertFalse(java.util.Arrays.equals(wav, Files.readAllBytes(new File(basic.getLocalPath()).toPath())));
        // done downloads leave the manager's audio list; its other tabs show too
        driver.tap("tvDownloadVoiceShow").swipe("vpDownloadManagerPager");
        assertTrue(driver.screen(), driver.top() instanceof DownloadManagerActivity);
        assertTrue(driver.screen(), driver.screen().contains(driver.top().getString(R.string.empty_download_audio)));
        driver.swipe("vpDownloadManagerPager").swipe("vpDownloadManagerPager");   // the courseware and topic tabs
        assertTrue(driver.screen(), driver.top() instanceof DownloadManagerActivity);

        openOffline(1);
        String basicName = "Audio: Greetings" + driver.top().getString(R.string.course_type_basic);
        String highName = "Audio: Numbers" + driver.top().getString(R.string.course_type_high);
        String[] temp = {FileUtils.getTempFilePath("3"), FileUtils.getTempFilePath("11")};
        for (String t : temp) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(t), new ShadowMediaPlayer.MediaInfo(1000, 0));
        driver.tap(basicName).waitMillis(800);
        assertTrue(driver.screen(), driver.top() instanceof OfflineAudioPlayActivity);
        assertEquals(temp[0], playing());
        assertTrue(StarrySky.with().isPlaying());
        assertArrayEquals(wav, Files.readAllBytes(new File(temp[0]).toPath()));

        // the list popup lists both downloads and switches to the one tapped
        driver.tap("ivAudioList");
        assertTrue(driver.screen(), driver.find("rvOfflineAudioList").isShown());
        driver.tap(highName).waitMillis(800);
        assertEquals(temp[1], playing());
        assertTrue(driver.screen(), driver.screen().contains(highName));
    }

    /** Deleting a downloaded audio in Mine > Offline removes its file and its row. */
    @Test
    public void deletingADownloadedAudioRemovesItsFileAndRow() throws Exception {
        File kept = new File(FileUtils.getDownloadAudioFilePath("3"));
        Files.write(kept.toPath(), new byte[]{1, 2, 3});
        DataBaseUtil.cacheDownloadData(new FileDownloadEntity(3, server.mediaUrl() + "lesson.wav", 2, "Audio: Greetings",
                "English for Beginners", "", "", kept.getAbsolutePath(), 1, ".wav"));
        driver.launch();
        driver.closePopup("cancel");
        openOffline(1);
        driver.tap("Edit").tap("Audio: Greetings");
        View page = (View) driver.find("rvDownloadedVoice").getParent();
        page.findViewById(R.id.tvDownloadManagerDelete).performClick();
        driver.waitMillis(600);
        assertFalse(kept.exists());
        assertNull(DataBaseUtil.loadDownloadData(3));
    }

    /** In the manager's edit mode a running audio download shows the tick that selects it for deletion. */
    @Test
    public void anAudioInTheManagersEditModeShowsItsTick() {
        server.holdMedia("lesson.wav");
        openDownloadSelect(false);
        driver.tap("Audio: Greetings").tap("tvDownloadVoiceSubmit").tap("tvDownloadVoiceShow").swipe("vpDownloadManagerPager");
        driver.tap("Manage").tap("Audio: Greetings");
        assertTrue(driver.screen(), driver.find("iv_modify").isShown());
        server.holdMedia(null);
        awaitState(3, 1);
    }

    /** Downloaded audios whose names hold a date-time stamp, a digit run past the Int range, are listed under Mine > Offline. */
    @Test
    public void downloadedAudiosNamedWithADateTimeStampAreListed() throws Exception {
        for (int id : new int[]{3, 11}) {
            File kept = new File(FileUtils.getDownloadAudioFilePath("" + id));
            Files.write(kept.toPath(), new byte[]{1, 2, 3});
            DataBaseUtil.cacheDownloadData(new FileDownloadEntity(id, server.mediaUrl() + "lesson.wav", 2, "Recording 2024050" + id + "0930",
                    "English for Beginners", "", "", kept.getAbsolutePath(), 1, ".wav"));
        }
        driver.launch();
        driver.closePopup("cancel");
        openOffline(1);
        assertTrue(driver.screen(), driver.screen().contains("Recording 202405030930"));
        assertTrue(driver.screen(), driver.screen().contains("Recording 2024050110930"));
    }

    /** A handout downloads as it is served, is listed under Mine > Offline > Courseware and opens in the PDF viewer. */
    @Test
    public void aDownloadedHandoutIsListedOfflineAndOpens() throws Exception {
        openDownloadSelect(true);
        driver.tap("Handout: Greetings").tap("tvDownloadCoursewareSubmit");
        FileDownloadEntity pdf = awaitState(4, 1);
        assertArrayEquals(served(pdf.getFileUrl()), Files.readAllBytes(new File(pdf.getLocalPath()).toPath()));
        openOffline(2);
        driver.tap("Handout: Greetings");
        assertTrue(driver.screen(), driver.top() instanceof PdfViewActivity);
    }

    /** A bought compilation's clip is queued from its page and downloads. */
    @Test
    public void aBoughtCompilationsClipDownloads() throws Exception {
        pay("collection/pay", "id", "collection");
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("llMainLearn").tap("Training");
        ((androidx.recyclerview.widget.RecyclerView) driver.find("rvTrainingList")).getChildAt(0).performClick();
        driver.settle();
        driver.waitMillis(600).waitMillis(600);
        driver.tap("ivCourseDetailDownloadInner");
        assertTrue(driver.screen(), driver.top() instanceof DownloadCompilationSelectActivity);
        driver.tap("At the hotel").tap("tvDownloadVideoSubmit");
        FileDownloadEntity clip = awaitState(9, 1);
        assertEquals("Travel Phrases Pack", clip.getCourseName());
        assertTrue(new File(clip.getLocalPath()).exists());
    }
}
