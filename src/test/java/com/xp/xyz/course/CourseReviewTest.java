/*
 * Drives the app under Robolectric through AppDriver against a fresh StandInServer for each test,
 * stopped again in tearDown. The first test buys course 1 over HTTP, then goes through the course
 * page. It sends a recommendation and then a three-star review; each lands on the success screen
 * and then shows in its list. It then checks the star count the server stored and reopens the page
 * to see both entries loaded back. The second test buys nothing and checks that the page offers
 * neither entry. openCourseOne is the shared path from launch to CourseDetailActivity.
 */
package com.xp.xyz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.course.CourseDetailCommendActivity;
import com.xp.xyz.activity.course.CourseDetailEvaluationActivity;
import com.xp.xyz.activity.course.CourseReviewSuccessActivity;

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

/** C3: a recommendation and a review of a bought course are sent and show in the course's lists. */
@RunWith(RobolectricTestRunner.class)
public class CourseReviewTest {

    /**
     * A new server object per test, so the orders, tokens and collections one test leaves behind
     * are not seen by the next.
     */
    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        // The driver is set up as past its first start and signed in with the same number whose
        // token the first test later uses to buy the course.
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openCourseOne() {
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        // The two 600 ms waits give the course page time to open and load before the class check
        // on the top activity.
        driver.tap("English for Beginners").waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
    }

    @Test
    public void aRecommendationAndAReviewAreSentAndShowInTheCoursesLists() throws Exception {
        // Buys course 1 without the payment screens: the signed-in user's token places a class
        // order for classIds 1 with payType 1. The server's last class order is then marked paid,
        // so the app sees the course as bought when it loads.
        String token = server.tokenFor("13800138000");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", token).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("class"));
        openCourseOne();
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");   // not "continue with the lesson played before"
        // The Recommendations tab only appears for a bought course (see the second test); its
        // llCourseDetailClickToCommend entry opens the recommendation form.
        driver.tap("Recommendations").tap("llCourseDetailClickToCommend");
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailCommendActivity);
        driver.type("etCourseDetailCommend", "Great for travellers.").tap("btCourseDetailCommendSubmit");
        // Both submissions end on CourseReviewSuccessActivity, and tvResultFinish returns to the
        // course page, whose list must now contain the new text.
        assertTrue(driver.screen(), driver.top() instanceof CourseReviewSuccessActivity);
        driver.tap("tvResultFinish");
        assertTrue(driver.screen(), driver.screen().contains("Great for travellers."));
        // dated today (the stand-in's seconds), not in 1970
        assertTrue(driver.screen(), driver.screen().contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        driver.tap("Reviews").tap("btEvaluation");
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailEvaluationActivity);
        driver.tap("rbCourseDetailEvaluation");                 // the finger on the middle star: three of five
        driver.type("etCourseDetailEvaluation", "Clear lessons.").tap("btCourseDetailEvaluationSubmit");
        assertTrue(driver.screen(), driver.top() instanceof CourseReviewSuccessActivity);
        driver.tap("tvResultFinish");
        assertTrue(driver.screen(), driver.screen().contains("Clear lessons."));
        // Index 0 of the server's evaluations is this test's review, since nothing else wrote one;
        // its stored star must match the middle-star tap above.
        assertEquals(3, server.collection("evaluations").get(0).getAsJsonObject().get("star").getAsInt());

        // opened again, the page shows both the server holds
        driver.back().tap("English for Beginners").waitMillis(600).waitMillis(600);
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");
        driver.tap("Reviews");
        assertTrue(driver.screen(), driver.screen().contains("Clear lessons."));
        // The review row's RatingBar is found by its id; a delta of 0 requires exactly 3 stars,
        // not a rounded value.
        assertEquals(3f, ((android.widget.RatingBar) driver.find("mRating")).getRating(), 0f);   // the row shows its stars
        driver.tap("Recommendations");
        assertTrue(driver.screen(), driver.screen().contains("Great for travellers."));
    }

    @Test
    public void aCourseNotBoughtOffersNoReviewNorRecommendation() {
        openCourseOne();
        driver.tap("Reviews");
        // The evaluation entry exists in the view tree but must not be shown, so isShown is
        // checked on it directly.
        assertFalse(driver.screen(), driver.top().findViewById(com.xp.xyz.R.id.llCourseDetailClickToEvaluation).isShown());
        // For an unbought course the Recommendations label must be absent from the screen text
        // altogether.
        assertFalse(driver.screen(), driver.screen().contains("Recommendations"));
    }
}
