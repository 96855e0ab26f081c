package com.xp.xyz.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.forum.NewsDetailActivity;
import com.xp.xyz.order.ShopSteps;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** F2: the forum's news page, a news item's detail with a like and a comment. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        ForumUser.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewsItemOpensFromTheNewsPageAndTakesALikeAndAComment() {
        driver.launch().tap("llMainForum").tap("News").tap("Listening every day");
        assertTrue(driver.screen(), driver.top() instanceof NewsDetailActivity);
        driver.tap("tvNewsDetailLike");
        assertEquals("1", ((TextView) driver.find("tvNewsDetailLike")).getText().toString());
        assertEquals(1, ForumUser.rows(server, "newsLikes", "newsId", 2, "uid", 1001));
        assertNull(ShopSteps.toast());   // no "Network error" from the Culture page, not opened yet
        driver.tap("tvNewsDetailReview").type("etReviewInput", "Ten minutes on the bus works for me.").tap("tvReviewSend");
        assertTrue(driver.screen(), driver.screen().contains("Ten minutes on the bus works for me."));
        driver.back().tap("tvTxtLike");   // the reloaded list knows the like: a tap takes it back
        assertEquals(0, ForumUser.rows(server, "newsLikes", "newsId", 2, "uid", 1001));
    }

    /** From the news list an item is liked and its comment box opened; in the detail another reader's comment is followed. */
    @Test
    public void theListsLikeAndCommentButtonsWorkAndACommentsAuthorIsFollowed() throws Exception {
        new java.net.URL(server.baseUrl() + "newsCollect/create?id=2&content=Every%20morning&token=" + server.tokenFor("13900139000")).openStream().close();
        driver.launch().tap("llMainForum").tap("News").tap("tvTxtLike");
        assertEquals(1, ForumUser.rows(server, "newsLikes", "newsId", 2, "uid", 1001));
        driver.tap("tvTxtComment");
        assertTrue(driver.screen(), driver.top() instanceof NewsDetailActivity && driver.find("etReviewInput").isShown());
        driver.back().tap("tvFollow");
        assertEquals(1, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
    }
}
