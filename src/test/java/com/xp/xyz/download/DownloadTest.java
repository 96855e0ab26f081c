package com.xp.xyz.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.xp.xyz.R;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.activity.mine.course.MineOfflineActivity;
import com.xp.xyz.activity.order.OrderBuyCourseActivity;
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

import standin.StandInServer;

/** E1, E2: downloading the lessons of a course for offline use; only a bought course can be downloaded. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = signedInWithStorage(server);
    }

    /** A signed-in user who allowed storage (writing implies reading). */
    static AppDriver signedInWithStorage(StandInServer server) {
        AppDriver driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return driver;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCourseNotBoughtCannotBeDownloaded() {
        driver.launch();
        driver.tap("English for Beginners").waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        driver.tap("ivCourseDetailDownloadInner");
        assertTrue(driver.screen(), driver.top() instanceof OrderBuyCourseActivity);
        assertNull(DataBaseUtil.loadDownloadData(2));
    }

    /** Buys course 1 as the payment service would, opens its page and selects "Lesson 2: Numbers" for download. */
    static void selectLessonTwo(AppDriver driver, StandInServer server) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", server.tokenFor("13800138000")).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("class"));
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("English for Beginners").waitMillis(600).waitMillis(600);
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");   // not "continue with the lesson played before"
        driver.tap("ivCourseDetailDownloadInner").tap("Lesson 2: Numbers");
    }

    /** Lets Aria's own threads work (a settle takes about a second of real time; its retries wait 2 s of the
     *  clock) until the lesson's record has the state. */
    static FileDownloadEntity awaitState(AppDriver driver, int state) {
        for (int i = 0; i < 30; i++) {
            driver.waitMillis(2100);
            FileDownloadEntity e = DataBaseUtil.loadDownloadData(2);
            if (e != null && e.getDownloadState() == state) return e;
        }
        throw new AssertionError("no download state " + state + ": " + driver.screen());
    }

    /** Back to the main screen, then Mine > Offline; the course page offers (once its progress loads) to continue
     *  the lesson played. */
    static void openOfflineList(AppDriver driver) {
        for (int i = 0; i < 5 && !(driver.top() instanceof MainActivity); i++) {
            if (driver.screen().contains("Continue with")) driver.tap("Cancel");
            else if (driver.top() instanceof CourseDetailActivity) driver.tap("ivCourseDetailBack");
            else driver.back();
        }
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
        driver.closePopup("ivClockInClose");   // the day's clock-in, shown once something was studied
        ShopSteps.openMineMenu(driver, "Offline");
        assertTrue(driver.screen(), driver.top() instanceof MineOfflineActivity);
    }

    @Test
    public void aBoughtLessonIsDownloadedEncryptedAndLeavesTheManagerList() throws Exception {
        selectLessonTwo(driver, server);
        driver.tap("tvDownloadVideoSubmit").tap("expandLayout");   // the lessons' group folds away
        assertFalse(driver.top().findViewById(R.id.childRecyclerView).isShown());
        driver.tap("tvDownloadVideoShow");
        assertTrue(driver.screen(), driver.screen().contains("Lesson 2: Numbers"));
        FileDownloadEntity done = awaitState(driver, 1);
        driver.waitMillis(1500);
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(done.getFileUrl()).build()).execute().body().bytes();
        File saved = new File(done.getLocalPath());
        assertFalse(java.util.Arrays.equals(served, Files.readAllBytes(saved.toPath())));
        assertTrue(driver.screen(), driver.screen().contains("No video downloads"));

        openOfflineList(driver);
        assertTrue(driver.screen(), driver.screen().contains("Lesson 2: Numbers"));

        driver.tap("Edit").tap("Lesson 2: Numbers").tap("tvDownloadManagerDelete").waitMillis(600);
        assertFalse(saved.exists());
        assertNull(DataBaseUtil.loadDownloadData(2));
    }
}
