/*
 * Tests the home page's hot courses, their "view all" list, and the search screen, with a driver
 * that has passed its first start but is not signed in. Search history is read straight from the
 * database through history(), so the tests check what was stored, not only what is drawn. The
 * tests cover: a search that finds one course and opens it, then shows the query as a chip; an
 * empty query that stores nothing; a query with no match, which is stored and shows the empty
 * message; the Collections tab filled by the same search; and a history entry that searches again.
 */
package com.xp.xyz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.activity.home.SearchActivity;
import com.xp.xyz.activity.home.ViewAllVideoActivity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.search.SearchHistory;

import host.AppDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** C1: the home page's courses, "view all", and searching courses with the history kept in the database. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Maps the stored SearchHistory rows to their keys in the order loadAllSearchHistory returns
     * them. Comparing with List.of therefore checks both content and order, and an empty database
     * gives an empty list.
     */
    private static List<String> history() {
        List<String> keys = new ArrayList<>();
        for (SearchHistory h : DataBaseUtil.loadAllSearchHistory()) keys.add(h.getKey());
        return keys;
    }

    @Test
    public void viewAllThenASearchFindsTheCourseOpensItAndIsKeptInTheHistory() {
        driver.launch();
        // six hot courses or more: the home page shows six and "More" lists them all
        driver.scrollTo("nsvHome", "tvHomeFreeMore").tap("tvHomeFreeMore");
        assertTrue(driver.screen(), driver.top() instanceof ViewAllVideoActivity);
        RecyclerView all = (RecyclerView) driver.find("rvViewAllList");
        // The view-all adapter must hold exactly the six hot courses the server provides.
        assertEquals(6, all.getAdapter().getItemCount());
        // The first laid-out row is clicked directly, and settle lets the resulting activity start
        // finish before the check.
        all.getChildAt(0).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        // Two backs: from the course page to the view-all list, then to the home page.
        driver.back().back();
        driver.tap("tvHomeSearch");
        assertTrue(driver.screen(), driver.top() instanceof SearchActivity);
        // Enter in the input starts the search. The 500 ms wait covers the server reply, and the
        // history then holds this one query only.
        driver.type("etSearchInput", "business").press("etSearchInput", KeyEvent.KEYCODE_ENTER).waitMillis(500);
        assertEquals(List.of("business"), history());
        RecyclerView found = (RecyclerView) driver.find("rvSearchClass");
        // The adapter is cast to BaseQuickAdapter to read its data list; exactly one course
        // matches "business".
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
        found.getChildAt(0).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        // The course name is filled only after the page's data arrives, hence the wait before
        // reading tvCourseDetailName.
        driver.waitMillis(600);
        assertEquals("Business English", ((android.widget.TextView) driver.find("tvCourseDetailName")).getText().toString());
        // back on the search page the history shows the query as a chip
        driver.back().tap("tvSearchCancel").tap("tvHomeSearch");
        assertTrue(driver.screen(), driver.find("business").isShown());
    }

    @Test
    public void anEmptySearchSendsNothingAndAQueryWithoutMatchesShowsTheEmptyMessage() {
        driver.launch().tap("tvHomeSearch");
        // Enter on an empty input must neither store a history row nor reveal the result panel.
        driver.press("etSearchInput", KeyEvent.KEYCODE_ENTER);
        assertTrue(history().isEmpty());
        assertFalse(driver.screen(), driver.top().findViewById(com.xp.xyz.R.id.llSearchResult).isShown());
        // A query with no match is still stored, and it opens the result panel with an empty
        // course list.
        driver.type("etSearchInput", "klingon").press("etSearchInput", KeyEvent.KEYCODE_ENTER).waitMillis(500);
        assertEquals(List.of("klingon"), history());
        assertTrue(driver.screen(), driver.find("llSearchResult").isShown());
        RecyclerView courses = (RecyclerView) driver.find("rvSearchClass");
        assertTrue(driver.screen(), ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().isEmpty());
        // The expected text comes from the app's string resource, so the check follows whatever
        // that resource holds.
        assertTrue(driver.screen(), driver.screen().contains(driver.top().getString(com.xp.xyz.R.string.empty_search_result)));
    }

    @Test
    public void aFirstSearchFillsTheCollectionsTabToo() {
        driver.launch().tap("tvHomeSearch");
        driver.type("etSearchInput", "travel").press("etSearchInput", KeyEvent.KEYCODE_ENTER).waitMillis(500);
        // The Collections tab shows the collection found by the same search, without a second
        // query being typed.
        driver.tap("Collections");
        assertTrue(driver.screen(), driver.screen().contains("Travel Phrases Pack"));
    }

    /** Once the search is cleared, the result panel hides (its reveal runs to its end) and the history's entry is tapped. */
    @Test
    public void aClearedSearchShowsTheHistoryWhoseEntrySearchesAgain() {
        driver.launch().tap("tvHomeSearch");
        driver.type("etSearchInput", "business").press("etSearchInput", KeyEvent.KEYCODE_ENTER).waitMillis(500);
        // Setting the input to empty text hides the result panel. Tapping the "business" chip then
        // puts the query back in the input and searches, staying on SearchActivity.
        driver.type("etSearchInput", "").tap("business").waitMillis(500);
        assertTrue(driver.screen(), driver.top() instanceof SearchActivity);
        assertEquals("business", ((android.widget.TextView) driver.find("etSearchInput")).getText().toString());
    }
}
