package com.xp.xyz.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.R;
import com.xp.xyz.activity.home.LevelAssessmentResultActivity;

import java.util.ArrayList;
import java.util.List;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** C6: the level assessment from the home page, through its questions, to the score and the courses it earns. */
@RunWith(RobolectricTestRunner.class)
public class LevelAssessmentTest {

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

    /** The raw sounds started, in order (each player made from a raw resource and playing). */
    private static List<Integer> soundsPlayed(List<ShadowMediaPlayer> players) {
        List<Integer> out = new ArrayList<>();
        for (ShadowMediaPlayer p : players) if (p.getSourceResId() != 0 && p.getState() == ShadowMediaPlayer.State.STARTED) out.add(p.getSourceResId());
        return out;
    }

    /** The names of the courses the result screen recommends. */
    private List<String> recommended() {
        List<String> recommended = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) driver.find("rvLevelAssessmentRecommendList");
        for (com.xp.xyz.entity.assessment.ResultCourse c : ((com.xp.xyz.adapter.home.CourseResultAdapter) list.getAdapter()).getData()) recommended.add(c.getName());
        return recommended;
    }

    @Test
    public void oneRightAndOneWrongAnswerScoreFiftyAndEarnOnlyTheBeginnerCourse() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int raw : new int[]{R.raw.sound_correct, R.raw.sound_wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + AppDriver.app().getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        driver.launch();
        // English is offered first; level 1 is the preset level
        driver.tap("ivLevelAssessment").tap("btLevelAssessmentSubmit").tap("btLevelAssessmentSubmit");
        driver.tap("Fine, thank you.").waitMillis(600);     // right; the next question comes by itself
        driver.tap("six").waitMillis(600);                  // wrong (3 + 4); the last one opens the result
        assertTrue(driver.screen(), driver.top() instanceof LevelAssessmentResultActivity);
        assertEquals(List.of(R.raw.sound_correct, R.raw.sound_wrong), soundsPlayed(players));
        TextView score = (TextView) driver.find("tvLevelAssessmentScore");
        assertEquals("50", score.getText().toString());
        // only the beginner course is recommended (Business English needs 60 points); the home page below lists both
        assertEquals(List.of("English for Beginners"), recommended());
        driver.tap("answerToggle");                                // the first question's answers, reviewed
        assertTrue(driver.screen(), driver.top() instanceof com.xp.xyz.activity.home.LevelAssessmentAnswerActivity);
    }

    /** The languages offered are the courses': Indonesian and Chinese ask their courses' questions; under 60, Chinese offers its beginner course. */
    @Test
    public void theLanguagePickedAsksItsCoursesQuestions() {
        driver.launch().tap("ivLevelAssessment").tap("Indonesian").tap("btLevelAssessmentSubmit").tap("btLevelAssessmentSubmit");
        assertTrue(driver.screen(), driver.screen().contains("\"Terima kasih\" means..."));
        driver.back().tap("ivLevelAssessment").tap("Chinese").tap("btLevelAssessmentSubmit").tap("btLevelAssessmentSubmit");
        assertTrue(driver.screen(), driver.screen().contains("\"Ni hao\" means..."));
        driver.tap("Hello").waitMillis(600).tap("Sorry").waitMillis(600);   // 50: Chinese's beginner course is offered
        assertEquals(List.of("Chinese Greetings"), recommended());
    }
}
