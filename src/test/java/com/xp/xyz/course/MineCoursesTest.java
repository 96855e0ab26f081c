/*
 * Tests the mine tab's pages as a signed-in user. buyCourseOne places a class order over HTTP and
 * marks it paid, and openMine launches, closes the study-mode popup and opens one menu item. The
 * tests check that the bought course and collection are listed and open; that with nothing bought,
 * courses and teachers show empty lists; that a teacher recommendation is stored on the server and
 * shown; and that a certificate opens in a dialog. Two more check that nineteen-digit certificate
 * ids parse, and that the homework page, opened through ShopSteps.openMineMenu, folds its groups.
 */
package com.xp.xyz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.mine.course.CommendTeacherActivity;
import com.xp.xyz.activity.mine.course.MineCertActivity;
import com.xp.xyz.activity.mine.course.MineCourseActivity;
import com.xp.xyz.activity.mine.course.MineTeacherActivity;
import com.xp.xyz.activity.mine.course.MineTeacherListActivity;
import com.xp.xyz.activity.mine.course.MineWorkActivity;
import com.xp.xyz.entity.mine.CertDetail;
import com.xp.xyz.entity.mine.CertItem;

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

/** G1-G4: my courses, my teachers and recommending one, my homework, my certificates (mine tab). */
@RunWith(RobolectricTestRunner.class)
public class MineCoursesTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Buys course 1 as the payment service would: an order placed over HTTP, then marked paid by the test. */
    private void buyCourseOne() throws Exception {
        // The token must be the signed-in user's, so the paid order makes the course bought for
        // the account the app shows.
        String token = server.tokenFor("13800138000");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", token).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("class"));
    }

    private void openMine(String item) {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("llMainMine").tap(item);
    }

    @Test
    public void myCoursesListTheBoughtCourseAndCollectionAndOpenThem() throws Exception {
        buyCourseOne();
        // A collection is bought the same way through collection/pay with id 1, and the last
        // collection order is then marked paid.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "collection/pay")
                .post(new FormBody.Builder().add("token", server.tokenFor("13800138000")).add("id", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("collection"));
        openMine("My Courses");
        assertTrue(driver.screen(), driver.top() instanceof MineCourseActivity);
        driver.tap("English for Beginners");
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        // Back on the list, the Video Courses tab holds the bought collection, which also opens a
        // course page.
        driver.back().tap("Video Courses").tap("Travel Phrases Pack");
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
    }

    @Test
    public void withNothingBoughtMyCoursesAndMyTeachersShowTheirEmptyLists() {
        openMine("My Courses");
        // The empty text is taken from the app's string resource, so it follows that resource.
        assertTrue(driver.screen(), driver.screen().contains(driver.top().getString(com.xp.xyz.R.string.empty_course_title)));
        driver.back().tap("My Teachers");
        assertTrue(driver.screen(), driver.top() instanceof MineTeacherListActivity);
        assertTrue(driver.screen(), driver.screen().contains("No teachers yet"));
    }

    @Test
    public void aRecommendationOfMyTeacherIsSentAndShowsOnTheTeachersPage() throws Exception {
        buyCourseOne();
        openMine("My Teachers");
        driver.tap("Ms. Wang");
        assertTrue(driver.screen(), driver.top() instanceof MineTeacherActivity);
        driver.tap("btTeacherCommendEnter");
        assertTrue(driver.screen(), driver.top() instanceof CommendTeacherActivity);
        driver.type("etCommendTeacher", "Clear and patient.").tap("Send");
        assertTrue(driver.screen(), driver.top() instanceof MineTeacherActivity);
        // The server's teacherCommends collection holds only this test's recommendation, so index
        // 0 is it.
        JsonArray sent = server.collection("teacherCommends");
        assertEquals("Clear and patient.", sent.get(0).getAsJsonObject().get("content").getAsString());
        // The sent text is then scrolled to inside the teacher page's recommendation list.
        driver.scrollTo("rvMineTeacherCommend", "Clear and patient.");
    }

    @Test
    public void myCertificateShowsInItsDialog() {
        openMine("My Certificates");
        assertTrue(driver.screen(), driver.top() instanceof MineCertActivity);
        driver.tap("Indonesian Basics");
        assertEquals(driver.screen(), "Li Ming", ((TextView) driver.find("tvUserName")).getText().toString());
    }

    /** A certificate's id is as long as the server's sample, 2018060421031502948, in the list and in the detail. */
    @Test
    public void aCertificateIdOfNineteenDigitsIsRead() {
        // 2018060421031502948 is above int range and above 2^53 (9007199254740992), the largest
        // integer a double holds exactly. Only a long field keeps every digit, so both entity
        // classes are checked.
        String json = "{\"id\": 2018060421031502948}";
        assertEquals(2018060421031502948L, new Gson().fromJson(json, CertItem.class).getId());
        assertEquals(2018060421031502948L, new Gson().fromJson(json, CertDetail.class).getId());
    }

    /** The mine menu has no homework entry, so the page is started as the menu's handler starts it. */
    @Test
    public void myHomeworkShowsItsGroupsPerClass() {
        com.xp.xyz.order.ShopSteps.openMineMenu(driver, "My Homework");
        assertTrue(driver.screen(), driver.top() instanceof MineWorkActivity);
        assertTrue(driver.screen(), driver.screen().contains("My Homework"));
        // eight groups of six, the first one open; a tap on it folds it
        androidx.recyclerview.widget.RecyclerView groups = (androidx.recyclerview.widget.RecyclerView) driver.find("rvMineWorkChild");
        // Eight group headers plus the six children of the open first group make 14 rows; folding
        // it leaves the 8 headers.
        assertEquals(8 + 6, groups.getAdapter().getItemCount());
        // The view holder at adapter position 0 is the first group's header, whose click folds it.
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        assertEquals(8, groups.getAdapter().getItemCount());
    }
}
