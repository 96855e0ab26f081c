/*
 * Drives the exercise screens end to end under Robolectric, checking the answer pager, the saved
 * place in a practice, the wrong-question list and the exercise summary. Before each test a new
 * local server is started and a driver is prepared against it with afterFirstStart and signedIn;
 * after each test the server is stopped. The shared ExerciseSteps helpers open a practice by its
 * title, answer the current page right or wrong, and read back the current page fragment, its
 * question entity and the wrong-question ids. Within one test, later checks depend on what the
 * earlier taps of that same test did.
 */
package com.xp.xyz.exercise;

import static com.xp.xyz.exercise.ExerciseSteps.answer;
import static com.xp.xyz.exercise.ExerciseSteps.openPractice;
import static com.xp.xyz.exercise.ExerciseSteps.page;
import static com.xp.xyz.exercise.ExerciseSteps.topic;
import static com.xp.xyz.exercise.ExerciseSteps.wrongBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.xp.xyz.R;
import com.xp.xyz.activity.learn.AnswerActivity;
import com.xp.xyz.fragment.learn.FillAnswerFragment;

import java.util.Collections;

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

/** D1: practising a chapter of the question bank; answers are scored, wrong ones kept, the place kept. */
@RunWith(RobolectricTestRunner.class)
public class TopicExerciseTest {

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

    /**
     * Reads only the view's own visibility flag, unlike isShown, so a VISIBLE view inside a hidden
     * parent still counts as shown; requireView throws if the fragment has no view yet.
     */
    private static boolean shown(Fragment page, int id) {
        return page.requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPracticeIsAnsweredPageByPageAndOffersToGoOnWhereItWasLeft() {
        openPractice(driver, "Greetings");
        assertTrue(driver.screen(), driver.top() instanceof AnswerActivity);
        answer(driver, true);
        driver.tap("tvTitleBarMoreText");                      // Next
        ViewPager2 pager = (ViewPager2) driver.find("vpAnswer");
        // getCurrentItem is zero-based, so 1 is the second question, the one the dialog below
        // calls question 2.
        assertEquals(1, pager.getCurrentItem());
        driver.back();                                         // left on question 2
        // Reopening the same practice must offer the saved place; the dialog quotes the one-based
        // question number.
        driver.tap("Greetings");
        assertTrue(driver.screen(), driver.screen().contains("Continue from question 2?"));
        driver.tap("tvDialogOk");
        // Accepting the dialog puts the pager back on the saved index 1 instead of 0.
        assertEquals(1, ((ViewPager2) driver.find("vpAnswer")).getCurrentItem());
    }

    /** Going on where it was left shows the question left there, on every opening of the practice. */
    @Test
    public void goingOnWhereItWasLeftShowsTheQuestionLeftThere() {
        openPractice(driver, "Greetings");
        answer(driver, true);
        driver.tap("tvTitleBarMoreText");                      // Next
        // The saved place is checked by question id, so the test pins which question comes back,
        // not only a pager position.
        long left = topic(page(driver)).getId();
        // Six rounds of leaving and reopening, each leaving from the restored page, show that the
        // saved place holds on every opening and does not drift.
        for (int i = 0; i < 6; i++) {
            driver.back();
            driver.tap("Greetings").tap("tvDialogOk");
            assertEquals(left, topic(page(driver)).getId());
        }
    }

    @Test
    public void aRightAndAWrongChoiceAreScoredAndOnlyTheWrongOneGoesToTheWrongBook() {
        openPractice(driver, "Numbers");
        answer(driver, true);
        assertTrue(shown(page(driver), R.id.tvAnswerSuccess));
        driver.tap("tvTitleBarMoreText");
        answer(driver, false);
        Fragment second = page(driver);
        assertTrue(shown(second, R.id.tvAnswerFailed));
        // The expected text is built from the page's own question entity, so it follows whatever
        // answer the server supplied.
        assertEquals("Correct answer: " + topic(second).getAnswer(),
                ((TextView) second.requireView().findViewById(R.id.tvAnswerFailed)).getText().toString());
        long wrongId = topic(second).getId();
        driver.back();
        // After leaving, the list holds exactly the wrong question's id; the question answered
        // right adds nothing.
        assertEquals(Collections.singletonList(wrongId), wrongBook(driver));
        driver.launch();                                       // the summary: two of the seven questions done, one right
        driver.closePopup("ivClockInClose");
        driver.tap("llMainLearn").tap("Exercises");
        // With 2 of the 7 questions done and 1 of those 2 right, the summary reads 50 % and Done
        // 2/7.
        assertTrue(driver.screen(), driver.screen().contains("2 | 50 % | 7 | Done 2/7"));
    }

    @Test
    public void aFillInWithWrongLettersIsMarkedWrongAndGoesToTheWrongBook() {
        openPractice(driver, "Greetings");
        // The fill-in page may come first or second; any other page ahead of it is answered right
        // and passed, so only the fill-in gets a wrong answer.
        if (!(page(driver) instanceof FillAnswerFragment)) {
            answer(driver, true);
            driver.tap("tvTitleBarMoreText");
        }
        answer(driver, false);
        Fragment fill = page(driver);
        assertTrue(shown(fill, R.id.tvAnswerFailed));
        assertEquals("Wrong. Correct answer: meet",
                ((TextView) fill.requireView().findViewById(R.id.tvAnswerFailed)).getText().toString());
        driver.back();
        // Only the fill-in question's id is listed; a page answered right before it is not.
        assertEquals(Collections.singletonList(2L), wrongBook(driver));
    }

    @Test
    public void aQuestionLeftUnansweredIsNotCountedWrong() {
        openPractice(driver, "Greetings");
        long first = topic(page(driver)).getId();
        // Only the first question gets an answer, a wrong one.
        answer(driver, false);
        driver.back();                                         // the second question never answered
        // The unanswered second question stays out of the list, so it holds the first question's
        // id alone.
        assertEquals(Collections.singletonList(first), wrongBook(driver));
    }

    @Test
    public void quickPracticeOpensAgainAfterANewLaunchWithAnotherPractice() {
        driver.launch().tap("llMainLearn").tap("Exercises").tap("rlTopicBankChapterRefinement").back();   // the chapters kept
        driver.tap("rTopicBankQuickPractice");
        // The first quick practice's subject id is kept to compare with the one opened after a
        // relaunch.
        long first = topic(page(driver)).getSubject_id();
        driver.launch();
        driver.tap("llMainLearn").tap("Exercises").tap("rTopicBankQuickPractice");
        assertTrue(driver.screen(), driver.top() instanceof AnswerActivity);
        // After a relaunch, quick practice must open again and land on a different subject id.
        assertTrue(driver.screen(), topic(page(driver)).getSubject_id() != first);
    }

    @Test
    public void aChapterExpandsToItsPracticesAndCollapsesAgain() {
        driver.launch().tap("llMainLearn").tap("Exercises").tap("rlTopicBankChapterRefinement");
        // Before Expand, the second chapter's practices are hidden, so their titles are absent
        // from the screen text.
        assertFalse(driver.screen(), driver.screen().contains("Salam"));
        driver.tap("Expand");                                  // Indonesian Basics, the second chapter
        assertTrue(driver.screen(), driver.screen().contains("Salam"));
        driver.tap("index_item_new_chapter_close");            // the first chapter's Collapse
        // isShown checks the whole parent chain, so the first chapter's question list counts as
        // hidden once its Collapse is tapped.
        assertFalse(driver.top().findViewById(R.id.index_item_new_chapter_normal_questions_rv).isShown());
    }

    /** The chapters seen in the question bank are kept, and the course's materials offer them as its exercises. */
    @Test
    public void aBoughtCoursesMaterialsOfferItsPracticesKeptFromTheQuestionBank() throws Exception {
        // Buys the course directly through the server's prepay endpoint and then marks the order
        // paid, so the next launch finds the course bought without going through the pay screens.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", server.tokenFor("13800138000")).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        // The order number is read back from the server because the prepay response is closed
        // without being read.
        server.markOrderPaid(server.lastOrderSn("class"));
        driver.launch();
        driver.closePopup("cancel");   // the study-mode offer once bought courses load
        driver.tap("llMainLearn").tap("Exercises").tap("rlTopicBankChapterRefinement").back();
        // The two waits let the course page finish loading before its texts are read.
        driver.tap("llMainHome").tap("English for Beginners").waitMillis(600).waitMillis(600);
        if (driver.screen().contains("Continue with")) driver.tap("Cancel");   // not "continue with the lesson played before"
        driver.tap("tvCourseDetailFileInner").tap("Exercises");
        driver.tap("Numbers");
        assertTrue(driver.screen(), driver.top() instanceof AnswerActivity);
        // The opened question must belong to the practice chosen from the course's materials.
        assertEquals(2, topic(page(driver)).getSubject_id());
    }
}
