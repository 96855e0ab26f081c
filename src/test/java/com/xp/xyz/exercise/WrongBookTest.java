package com.xp.xyz.exercise;

import static com.xp.xyz.exercise.ExerciseSteps.answer;
import static com.xp.xyz.exercise.ExerciseSteps.openPractice;
import static com.xp.xyz.exercise.ExerciseSteps.page;
import static com.xp.xyz.exercise.ExerciseSteps.topic;
import static com.xp.xyz.exercise.ExerciseSteps.wrongBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.R;
import com.xp.xyz.activity.learn.AnswerActivity;
import com.xp.xyz.activity.learn.WrongBookDetailActivity;

import java.util.Collections;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** D2: the wrong-question book lists what was answered wrong, with the user's answers counted; redoing it right takes it out. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    private StandInServer server;
    private AppDriver driver;
    private long wrongId;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        // "Numbers": its first question answered right, its second wrong, then the practice left
        openPractice(driver, "Numbers");
        answer(driver, true);
        driver.tap("tvTitleBarMoreText");
        wrongId = topic(page(driver)).getId();
        answer(driver, false);
        driver.back().back();
        driver.closePopup("ivClockInClose");   // the day's clock-in, shown once something was studied
        assertEquals(Collections.singletonList(wrongId), wrongBook(driver));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theWrongBookListsThePracticeAndItsDetailCountsTheAnswers() {
        driver.tap("tvTopicBankWrongBook");
        assertTrue(driver.screen(), driver.screen().contains("English for Beginners"));
        assertTrue(driver.screen(), driver.screen().contains("Accuracy 50%"));    // one right of the two answered
        driver.tap("Numbers");
        assertTrue(driver.screen(), driver.top() instanceof WrongBookDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Total 2, right 1, wrong 1, unanswered 0"));
        assertTrue(driver.screen(), driver.screen().contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));   // answered today
        driver.back().tap("English for Beginners");            // the course's row folds its practices away
        assertFalse(driver.top().findViewById(R.id.index_item_wrong_book_chapter_wrong_book).isShown());
    }

    @Test
    public void aWrongQuestionRedoneRightLeavesTheWrongBook() {
        driver.tap("tvTopicBankWrongBook").tap("Numbers").tap("btRedoWrong");
        assertTrue(driver.screen(), driver.top() instanceof AnswerActivity);
        assertEquals(wrongId, topic(page(driver)).getId());     // only the wrong question is asked again
        answer(driver, true);
        driver.back();
        assertTrue(wrongBook(driver).isEmpty());
    }

    @Test
    public void aWrongQuestionRedoneWrongIsItsLatestAnswer() {
        openPractice(driver, "Numbers");                       // both right this time: the wrong one stays in the book
        driver.tap("Cancel");                                  // not "continue from question 2"
        answer(driver, true);
        driver.tap("tvTitleBarMoreText");
        answer(driver, true);
        driver.back().back();
        driver.tap("tvTopicBankWrongBook").tap("Numbers").tap("btRedoWrong");
        answer(driver, false);
        driver.back();
        assertTrue(driver.screen(), driver.screen().contains("Accuracy 50%"));
        assertTrue(driver.screen(), driver.screen().contains("Total 2, right 1, wrong 1, unanswered 0"));
    }
}
