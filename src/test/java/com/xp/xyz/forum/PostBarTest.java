/*
 * Exercises the forum's post list and post detail against a new server for each test. setUp caches
 * the signed-in user and opens the forum tab, so every test starts on the post list. The tests act
 * through driver taps and typing. They check the screen, the detail's comment adapter data, and
 * the rows in the server's comments, tieLikes and follows collections, counted with
 * ForumUser.rows. One test signs in a second driver on the same server as another account, so it
 * can use the list buttons on a post written by the main user.
 */
package com.xp.xyz.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.R;
import com.xp.xyz.activity.forum.PostBarDetailActivity;
import com.xp.xyz.activity.forum.PostBarFullScreenActivity;
import com.xp.xyz.entity.forum.ReviewDataLevelTwo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** F1: the forum tab's posts, a post's detail with its comments, replies, likes and follows, a post's pictures full screen. */
@RunWith(RobolectricTestRunner.class)
public class PostBarTest {

    /**
     * Title of the post opened by most tests, tapped by its visible text.
     */
    private static final String POST = "How do you practise speaking when you live alone?";
    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        ForumUser.signIn(server);
        driver.launch().tap("llMainForum");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The comments the detail's list holds (the list shows the first ones on screen). */
    private java.util.List<com.xp.xyz.entity.forum.ReviewData> reviews() {
        // Reads the adapter's data rather than the screen, so comments that are not laid out are
        // still included.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) driver.find("rvPostBarReviewList");
        return ((com.xp.xyz.adapter.forum.PostBarReviewAdapter) list.getAdapter()).getData();
    }

    /**
     * Collects only top-level comment texts; replies sit in each comment's getComList and are left
     * out.
     */
    private java.util.List<String> comments() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.xp.xyz.entity.forum.ReviewData r : reviews()) out.add(r.getContent());
        return out;
    }

    @Test
    public void aPostShowsItsCommentsAndTakesACommentALikeAndAFollow() {
        driver.tap(POST);
        assertTrue(driver.screen(), driver.top() instanceof PostBarDetailActivity);
        assertTrue(driver.screen(), driver.screen().contains("Talk to yourself while cooking."));
        driver.tap("tvPostBarDetailReview").type("etReviewInput", "Read aloud every evening.").tap("tvReviewSend");
        assertTrue(comments().contains("Read aloud every evening."));
        assertEquals(1, ForumUser.rows(server, "comments", "tieId", 1, "content", "Read aloud every evening."));
        driver.tap("tvPostBarDetailLike");
        // One tap must show a like count of 1.
        assertEquals("1", text("tvPostBarDetailLike"));
        driver.tap("btPostBarDetailFollow");
        assertEquals(1, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
    }

    /** Offline, a post's detail does not load; a tap on its like then leaves the detail open. */
    @Test
    public void aLikeTappedBeforeThePostsDetailLoadsLeavesTheDetailOpen() {
        // With the server stopped before the tap, the detail gets no data; the like tap must then
        // not close the activity.
        server.stop();   // offline
        driver.tap(POST);
        assertTrue(driver.screen(), driver.top() instanceof PostBarDetailActivity);
        driver.tap("tvPostBarDetailLike");
        assertTrue(driver.screen(), driver.top() instanceof PostBarDetailActivity);
    }

    @Test
    public void likingTwiceTakesTheLikeBackAndFollowingTwiceUnfollows() {
        // Two taps bring the count back to 0 and leave no like row for the post.
        driver.tap(POST).tap("tvPostBarDetailLike").tap("tvPostBarDetailLike");
        assertEquals("0", text("tvPostBarDetailLike"));
        assertEquals(0, ForumUser.rows(server, "tieLikes", "tieId", 1));
        // The label is read before the two taps, so the check works whatever the starting follow
        // state.
        String follow = text("btPostBarDetailFollow");
        driver.tap("btPostBarDetailFollow").tap("btPostBarDetailFollow");
        assertEquals(follow, text("btPostBarDetailFollow"));
        // No follows row for this user remains at all, not just for the post's author.
        assertEquals(0, ForumUser.rows(server, "follows", "uid", 1001));
    }

    @Test
    public void aCommentsReplyButtonPostsAReplyShownUnderThatComment() {
        // tvReviewComment is the first comment's reply button, so the reply is stored with replyTo
        // set and appears under that comment.
        driver.tap(POST).tap("tvReviewComment").type("etReviewInput", "Me too, with the radio on.").tap("tvReviewSend");
        assertEquals(1, ForumUser.rows(server, "comments", "tieId", 1, "replyTo", 1, "content", "Me too, with the radio on."));
        // The reply must show up in the first comment's nested list, not as a new top-level
        // comment.
        java.util.List<ReviewDataLevelTwo> replies = reviews().get(0).getComList();
        assertEquals(1, replies.size());
        assertEquals("Me too, with the radio on.", replies.get(0).getContent());
    }

    /** From the list, Anna on Li Ming's post: she likes it, unfollows him, its comment button opens it, his name opens his page. */
    @Test
    public void theListsButtonsLikeFollowCommentAndOpenTheAuthor() {
        // A second driver on the same server, signed in as another account, works the list buttons
        // on a post by the main user.
        AppDriver anna = new AppDriver(server).signedIn("13900139000").launch().tap("llMainForum").tap("Sharing");
        anna.tap("tvPostLike");
        assertEquals(anna.screen(), 1, ForumUser.rows(server, "tieLikes", "tieId", 2, "uid", 1002));
        assertEquals("Following", ((TextView) anna.find("tvPostFollow")).getText().toString());   // she follows him
        anna.tap("tvPostFollow");
        // Tapping Following unfollows: the row goes and the label returns to Follow.
        assertEquals(0, ForumUser.rows(server, "follows", "uid", 1002, "focusId", 1001));
        assertEquals("Follow", ((TextView) anna.find("tvPostFollow")).getText().toString());
        anna.tap("tvPostComment");
        assertTrue(anna.screen(), anna.top() instanceof PostBarDetailActivity);
        anna.back().back().tap("tvPostNickname");                  // the comment box, then the post
        assertTrue(anna.screen(), anna.top() instanceof com.xp.xyz.activity.user.OtherUserHomeActivity);
    }

    /** A post's picture opens full screen (MediaFragment), where the post is liked and commented; a tap on the picture closes it. */
    @Test
    public void aPostsPictureOpensFullScreenTakesALikeAndACommentAndClosesOnATap() {
        driver.tap("llMainMine").tap("tvMineUserName");                    // my page, my post's picture
        // getChildAt(0) on the list and then on its media container takes the first laid-out post
        // and its first media view.
        android.view.ViewGroup media = ((androidx.recyclerview.widget.RecyclerView) driver.find("rvOtherUserPostBar")).getChildAt(0).findViewById(R.id.mediaContainer);
        media.getChildAt(0).findViewById(R.id.iv_image_main_1).performClick();
        driver.settle();
        assertTrue(driver.screen(), driver.top() instanceof PostBarFullScreenActivity);
        assertTrue(driver.find("pvForumPicture").isShown());
        driver.tap("ivPostBarFullScreenLike");
        assertEquals("1", text("tvPostBarFullScreenLikeTotal"));
        // The like row must match type 1 as well as the post and the user.
        assertEquals(1, ForumUser.rows(server, "tieLikes", "tieId", 2, "uid", 1001, "type", 1));
        driver.tap("ivPostBarFullScreenReview").type("etReviewInput", "Well done!").tap("tvReviewSend");
        assertEquals("1", text("tvPostBarFullScreenReviewTotal"));
        assertEquals(1, ForumUser.rows(server, "comments", "tieId", 2, "content", "Well done!"));
        driver.tap("pvForumPicture").waitMillis(400);        // a single tap, once no second one follows
        // Closing the full-screen page returns to the home page it was opened from.
        assertTrue(driver.screen(), driver.top() instanceof com.xp.xyz.activity.user.OtherUserHomeActivity);
    }
}
