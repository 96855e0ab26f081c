package com.xp.xyz.course;

import static org.junit.Assert.assertTrue;

import com.xp.xyz.activity.course.CourseDetailActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** C7: the learn tab's courses by language and its training collections, each opening its course page. */
@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {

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

    @Test
    public void coursesOfALanguageAndTrainingCollectionsOpenTheirPages() {
        driver.launch().tap("llMainLearn");
        assertTrue(driver.screen(), driver.screen().contains("Business English"));
        driver.tap("Indonesian");
        assertTrue(driver.screen(), driver.screen().contains("Indonesian Basics"));
        driver.tap("Indonesian Basics").waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        assertTrue(driver.screen(), driver.find("tvCourseDetailName").isShown()
                && driver.screen().contains("Indonesian Basics"));
        driver.back().tap("Training");
        driver.tap("Travel Phrases Pack").waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("At the airport"));
    }
}
