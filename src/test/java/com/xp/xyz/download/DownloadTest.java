package com.xp.xyz.download;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.order.OrderBuyCourseActivity;
import com.xp.xyz.database.DataBaseUtil;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** E1: downloading the lessons of a course for offline use; only a bought course can be downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DownloadTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        // storage allowed (writing implies reading)
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
}
