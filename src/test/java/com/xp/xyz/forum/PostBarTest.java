package com.xp.xyz.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.forum.PostBarDetailActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** F1: the forum tab's posts, a post's detail with its comments, likes and follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostBarTest {

    private static final String POST = "How do you practise speaking when you live alone?";
    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        ForumUser.signIn(server);
        driver.launch().tap("llMainForum").tap(POST);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The comments the detail's list holds (the list shows the first ones on screen). */
    private java.util.List<String> comments() {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) driver.find("rvPostBarReviewList");
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.xp.xyz.entity.forum.ReviewData r : ((com.xp.xyz.adapter.forum.PostBarReviewAdapter) list.getAdapter()).getData()) out.add(r.getContent());
        return out;
    }

    @Test
    public void aPostShowsItsCommentsAndTakesACommentALikeAndAFollow() {
        assertTrue(driver.screen(), driver.top() instanceof PostBarDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Talk to yourself while cooking."));
        driver.tap("tvPostBarDetailReview").type("etReviewInput", "Read aloud every evening.").tap("tvReviewSend");
        assertTrue(comments().contains("Read aloud every evening."));
        assertEquals(1, ForumUser.rows(server, "comments", "tieId", 1, "content", "Read aloud every evening."));
        driver.tap("tvPostBarDetailLike");
        assertEquals("1", text("tvPostBarDetailLike"));
        driver.tap("btPostBarDetailFollow");
        assertEquals(1, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
    }

    @Test
    public void likingTwiceTakesTheLikeBackAndFollowingTwiceUnfollows() {
        driver.tap("tvPostBarDetailLike").tap("tvPostBarDetailLike");
        assertEquals("0", text("tvPostBarDetailLike"));
        assertEquals(0, ForumUser.rows(server, "tieLikes", "tieId", 1));
        String follow = text("btPostBarDetailFollow");
        driver.tap("btPostBarDetailFollow").tap("btPostBarDetailFollow");
        assertEquals(follow, text("btPostBarDetailFollow"));
        assertEquals(0, ForumUser.rows(server, "follows", "uid", 1001));
    }
}
