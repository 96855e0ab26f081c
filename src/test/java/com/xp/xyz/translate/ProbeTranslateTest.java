package com.xp.xyz.translate;

import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProbeTranslateTest {
    private StandInServer server;
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        driver = new AppDriver(server);
        DataBaseUtil.cacheCacheParams("SHOW_PROTOCOL_DIALOG", "agree");
        DataBaseUtil.cacheCacheParams("SHOW_GUILD", "false");
        DataBaseUtil.cacheCacheParams("UPGRADE_DATABASE_VERSION", "5");
        UserInfo user = new UserInfo();
        user.setUid(1001);
        user.setToken(server.tokenFor("13800138000"));
        DataBaseUtil.cacheUserInfo(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void step(String what, Runnable r) {
        try { r.run(); } catch (Throwable t) { System.out.println("PROBE FAIL " + what + ": " + t); }
        System.out.println("PROBE after " + what + "\n" + driver.screen());
    }

    static void dump(android.view.View v, String ind) {
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + name + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void probe() {
        driver.launch();
        step("home translate", () -> driver.tap("ivHomeTranslate"));
        step("robot", () -> driver.tap("Machine Translation"));
        step("type", () -> driver.type("etTranslateFrom", "我爱你"));
        step("submit", () -> driver.tap("btTranslateSubmit"));
        step("back", () -> driver.back());
        step("short", () -> driver.tap("Quick Translation"));
        step("type", () -> driver.type("etTranslateFrom", "hello friend"));
        step("submit", () -> driver.tap("btTranslateSubmit"));
        System.out.println("ORDERS " + server.collection("orders"));
        step("back", () -> driver.back());
        step("back", () -> driver.back());
        step("long", () -> driver.tap("Human Translation"));
        step("back", () -> driver.back());
        step("history", () -> driver.tap("tvMineTranslateHistory"));
        step("back", () -> driver.back());
        step("desc", () -> driver.tap("Description"));
    }

    @Test
    public void probeService() {
        driver.launch();
        step("home service", () -> driver.tap("ivHomeService"));
        step("online", () -> driver.tap("Online Service"));
        step("problems", () -> driver.tap("FAQ"));
        step("problem", () -> driver.tap("How do I buy a course?"));
        step("back", () -> driver.back());
        step("back", () -> driver.back());
        step("feedback", () -> driver.tap("Feedback"));
        step("back", () -> driver.back());
        step("wechat", () -> driver.tap("Xiao Zhang"));
    }
}
