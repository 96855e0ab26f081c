/*
 * Checks the user home page reached three ways: from a post author's name in the forum, from one's
 * own name on the Mine tab, and through the fans and follow lists. Each test runs against a new
 * server with a signed-in user cached by ForumUser.signIn before launch. Every test acts through
 * driver taps, and the checks look at both the screen and the server's follows and ties rows,
 * counted with ForumUser.rows.
 */
package com.xp.xyz.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.xyz.activity.user.FriendsActivity;
import com.xp.xyz.activity.user.OtherUserHomeActivity;
import com.xp.xyz.activity.user.PreviewImageActivity;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** F4: another user's home page (follow, unfollow, posts, avatar), one's own page (delete a post), friends. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {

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

    /**
     * Casts the view the driver finds for the id to TextView, so an id that names any other kind
     * of view fails with ClassCastException.
     */
    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void anAuthorsHomePageShowsTheirPostsIsFollowedAndUnfollowedAndPreviewsTheAvatar() {
        driver.launch().tap("llMainForum").tap("How do you practise speaking when you live alone?").tap("tvPostBarDetailUserName");
        assertTrue(driver.screen(), driver.top() instanceof OtherUserHomeActivity);
        assertEquals("Anna", text("tvOtherUserName"));
        assertEquals("Hello from Jakarta.", text("tvOtherUserIntroduction"));
        assertTrue(driver.screen(), driver.screen().contains("How do you practise speaking when you live alone?"));
        // Follow is a toggle: its label and the follows row change together, first to one row with
        // Unfollow, then back to none with Follow.
        driver.tap("btUserFollow");
        assertEquals("Unfollow", text("btUserFollow"));
        assertEquals(1, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
        driver.tap("btUserFollow");
        assertEquals("Follow", text("btUserFollow"));
        assertEquals(0, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
        driver.tap("ivOtherUserHead");
        assertTrue(driver.screen(), driver.top() instanceof PreviewImageActivity);
    }

    @Test
    public void onOnesOwnPageAPostIsDeleted() {
        driver.launch().tap("llMainMine").tap("tvMineUserName");
        assertTrue(driver.screen(), driver.top() instanceof OtherUserHomeActivity);
        // On one's own page the follow button must not be shown; isShown also counts a hidden
        // parent as not shown.
        assertFalse(driver.find("tvOtherUserName").getRootView().findViewById(com.xp.xyz.R.id.btUserFollow).isShown());
        assertTrue(driver.screen(), driver.screen().contains("Finished lesson 1 today!"));
        // Deleting asks for confirmation, and only after OK does the post leave both the screen
        // and the server's ties rows.
        driver.tap("tv_delete").tap("tvDialogOk");
        assertFalse(driver.screen(), driver.screen().contains("Finished lesson 1 today!"));
        assertEquals(0, ForumUser.rows(server, "ties", "tieId", 2));
    }

    /** Taps the first row's button of the friends list of a type (0 whom I follow, 1 my fans). */
    private void tapRowButton(int type) {
        // The activity may hold several FriendsFragment pages, so the page for the asked list is
        // picked by its TYPE argument.
        for (androidx.fragment.app.Fragment list : ((androidx.fragment.app.FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (!(list instanceof com.xp.xyz.fragment.user.FriendsFragment) || list.requireArguments().getInt("TYPE") != type) continue;
            ((androidx.recyclerview.widget.RecyclerView) list.requireView().findViewById(com.xp.xyz.R.id.rvFriends)).getChildAt(0)
                    .findViewById(com.xp.xyz.R.id.tv_mutual_attention).performClick();
            // settle lets the click's request and the list refresh finish before the caller checks
            // the server.
            driver.settle();
        }
    }

    @Test
    public void aFanIsFollowedBackFromTheFansListAndUnfollowedFromTheFollowList() {
        driver.launch().tap("llMainMine").tap("tvMineFans");
        assertTrue(driver.screen(), driver.top() instanceof FriendsActivity);
        assertTrue(driver.screen(), driver.screen().contains("Anna"));
        // Following back from the fans list adds the follows row; unfollowing from the follow list
        // below needs the dialog's OK.
        tapRowButton(1);
        assertEquals(1, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
        driver.back().tap("tvMineFollow");
        tapRowButton(0);
        driver.tap("tvDialogOk");
        assertEquals(0, ForumUser.rows(server, "follows", "uid", 1001, "focusId", 1002));
    }
}
