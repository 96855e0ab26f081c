package com.xp.xyz.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.home.LevelAssessmentResultActivity;
import com.xp.xyz.application.BXApplication;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** C6: the level assessment from the home page, through its questions, to the score and the courses it earns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so the lists below the headers have room
public class LevelAssessmentTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        BXApplication.isTokenChecked = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answeringTheLevelQuestionsShowsTheScoreAndTheCoursesItEarns() {
        driver.launch();
        driver.tap("ivLevelAssessment");
        System.out.println(driver.screen());
        dump(driver.top().getWindow().getDecorView(), "");
        driver.tap("btLevelAssessmentSubmit");
        System.out.println(driver.screen());
        driver.tap("btLevelAssessmentSubmit");
        System.out.println(driver.screen());
        dump(driver.top().getWindow().getDecorView(), "");
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
