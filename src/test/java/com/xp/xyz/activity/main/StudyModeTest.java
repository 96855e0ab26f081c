package com.xp.xyz.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xp.xyz.database.DataBaseUtil;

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

/** Study mode: offered once the user's bought courses load, and left again from its mine page, or with the back key, told not to ask again. */
@RunWith(RobolectricTestRunner.class)
public class StudyModeTest {

    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server).afterFirstStart();
        // a signed-in user who has bought a course (the order placed, then paid as the payment service would)
        String token = server.tokenFor("13800138000");
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "class/prepayApp")
                .post(new FormBody.Builder().add("token", token).add("classIds", "1").add("payType", "1").build())
                .build()).execute().close();
        server.markOrderPaid(server.lastOrderSn("class"));
        driver.signedIn("13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStudyModeDialogLeadsToStudyModeAndItsMinePageBack() {
        driver.launch();
        driver.tap("sure");
        assertTrue(driver.screen(), driver.top() instanceof StudyMainActivity);
        driver.tap("llStudyMainMine").tap("Leave Study Mode");
        assertTrue(driver.screen(), driver.top() instanceof MainActivity);
    }

    @Test
    public void leavingStudyModeCanBeToldNotToAskAgain() {
        driver.launch();
        driver.tap("sure");
        driver.back().tap("Don't show again");
        assertEquals("false", DataBaseUtil.loadCacheParams("DEFAULT_STUDY_MODEL", String.class));
        // started again, study mode's back key leaves without asking
        driver = new AppDriver(server).launch().tap("sure").back();
        assertNull(driver.screen(), driver.top());
    }
}
