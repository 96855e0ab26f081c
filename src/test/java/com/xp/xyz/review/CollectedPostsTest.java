package com.xp.xyz.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xp.xyz.activity.mine.MineCollectionActivity;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Collected posts (older versions): the screen lists the posts the user collected, and only those.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedPostsTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(ReviewTest.LEGACY_PORT).start();   // see ReviewTest.LEGACY_PORT
        driver = new AppDriver(server).afterFirstStart().signedIn("13800138000");
        // the user collected post 1 earlier (from the forum's post screen)
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "tieCollect/create/" + server.tokenFor("13800138000") + ".html").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("tieId=1&type=2".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCollectionListsTheCollectedPost() {
        driver.start(new Intent(AppDriver.app(), MineCollectionActivity.class));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("How do you practise speaking when you live alone?") && !screen.contains("Finished lesson 1 today!"));
    }

    /** With nothing collected (Anna), the empty view's button leads to the forum: it closes the screen. */
    @Test
    public void anEmptyCollectionsButtonLeadsToTheForum() {
        driver.signedIn("13900139000").start(new Intent(AppDriver.app(), MineCollectionActivity.class));
        assertTrue(driver.screen(), driver.screen().contains("No favourites yet"));
        driver.tap("Find posts in the forum");
        assertTrue(driver.screen(), !(driver.top() instanceof MineCollectionActivity));
    }

    /** The list's pages (XPRefreshLoadUtil, as the collection pages it): a next page that failed to load, the
     *  network down, is asked for again on the next pull up, not skipped. */
    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        SmartRefreshLayout layout = new SmartRefreshLayout(AppDriver.app());
        XPRefreshLoadUtil<String> pages = new XPRefreshLoadUtil<>(AppDriver.app(), layout);
        List<Integer> asked = new ArrayList<>();
        pages.startRefresh(new ArrayList<>(), new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
            }
        }, (pageIndex, pageSize) -> asked.add(pageIndex));
        pages.xyzRefreshListData(Collections.nCopies(10, "post"), 2);   // page 1 of 2
        Field pullUp = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        pullUp.setAccessible(true);
        ((OnLoadMoreListener) pullUp.get(layout)).onLoadMore(layout);
        pages.stopRefreshLoad();                                          // page 2 failed
        ((OnLoadMoreListener) pullUp.get(layout)).onLoadMore(layout);
        assertEquals(Arrays.asList(1, 2, 2), asked);
    }
}
