/*
 * Saves the question on screen in the Greetings practice, then finds it again through the
 * saved-questions library. The saved id is read from the question page's arguments and checked
 * twice: against the first entry in the server's collected collection, and against the question
 * reopened from the library. Two backs leave the practice for the page holding the library entry.
 */
package com.xp.xyz.exercise;

import static com.xp.xyz.exercise.ExerciseSteps.openPractice;
import static com.xp.xyz.exercise.ExerciseSteps.page;
import static com.xp.xyz.exercise.ExerciseSteps.topic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.R;
import com.xp.xyz.activity.learn.AnswerActivity;
import com.xp.xyz.activity.learn.CollectTopicActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** D3: a question saved while practising is listed under the saved questions and opens again there. */
@RunWith(RobolectricTestRunner.class)
public class CollectTopicTest {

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
    public void aSavedQuestionIsListedAndOpensAgain() {
        openPractice(driver, "Greetings");
        // The id comes from the Topic parcelled into the resumed question page's arguments, read
        // before the save tap.
        long saved = topic(page(driver)).getId();
        driver.tap("ivAnswerCollect");
        assertEquals(saved, server.collection("collected").get(0).getAsJsonObject().get("q_id").getAsLong());
        driver.back().back();
        driver.tap("tvTopicBankCollectionLibrary");
        assertTrue(driver.screen(), driver.top() instanceof CollectTopicActivity);
        driver.tap("Greetings");
        assertTrue(driver.screen(), driver.top() instanceof AnswerActivity);
        // Reopening must land on the very question saved, not merely on the same practice.
        assertEquals(saved, topic(page(driver)).getId());
        driver.back().tap("English for Beginners");            // the course's row folds its questions away
        assertFalse(driver.top().findViewById(R.id.index_item_service_collect_topic_questions).isShown());
    }
}
