/*
 * Tests, as a signed-in user, the learn tab's course list per language and its training
 * collections. courses() reads the names from the course list's adapter data. The default language
 * lists two courses, and the second language type lists one. Opening that course shows its page.
 * Back on the tab, the first training collection opens a course page that shows its lesson.
 */
package com.xp.xyz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.entity.course.CourseLanguageValue;

import host.AppDriver;
import java.util.ArrayList;
import java.util.List;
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

    @SuppressWarnings("unchecked")
    private List<String> courses() {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) driver.find("rvCourseLanguageValue");
        for (CourseLanguageValue v : ((BaseQuickAdapter<CourseLanguageValue, ?>) list.getAdapter()).getData()) names.add(v.getName());
        return names;
    }

    @Test
    public void coursesOfALanguageAndTrainingCollectionsOpenTheirPages() {
        driver.launch().tap("llMainLearn");
        assertEquals(List.of("English for Beginners", "Business English"), courses());
        ((RecyclerView) driver.find("rvCourseLanguageType")).getChildAt(1).performClick();   // Indonesian
        // settle lets the click reload the course list before courses() reads it again.
        driver.settle();
        assertEquals(List.of("Indonesian Basics"), courses());
        ((RecyclerView) driver.find("rvCourseLanguageValue")).getChildAt(0).performClick();
        driver.settle();
        // The course page fills its name only after its data arrives, so the test waits before
        // reading tvCourseDetailName.
        driver.waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        assertEquals("Indonesian Basics", ((TextView) driver.find("tvCourseDetailName")).getText().toString());
        driver.back().tap("Training");
        ((RecyclerView) driver.find("rvTrainingList")).getChildAt(0).performClick();
        driver.settle();
        // The collection's page needs two waits before both its name and its lesson list are on
        // screen.
        driver.waitMillis(600).waitMillis(600);
        assertTrue(driver.screen(), driver.top() instanceof CourseDetailActivity);
        assertEquals("Travel Phrases Pack", ((TextView) driver.find("tvCourseDetailName")).getText().toString());
        assertTrue(driver.screen(), driver.screen().contains("At the airport"));
    }
}
