package com.xp.xyz.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xp.xyz.activity.learn.AchievementActivity;
import com.xp.xyz.activity.learn.RightChallengeActivity;
import com.xp.xyz.activity.user.OtherUserHomeActivity;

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

/** D4 and D5 from the Exercises page: the pairing-challenge leaderboard and the achievements. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeAndAchievementTest {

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

    private void openExercises() {
        driver.launch().tap("llMainLearn").tap("Exercises");
    }

    @Test
    public void theLeaderboardRanksTheBestRunsAndOpensAPlayersHomepage() throws Exception {
        // Takes the second entry of the server's user collection: its phone gives the token the
        // record is posted under, and its nickname is what the leaderboard must show and what is
        // tapped to reach that player's homepage.
        JsonObject other = server.collection("users").get(1).getAsJsonObject();
        // another user's best run of 5 right answers, sent as their app sends it
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "bank/addRecord")
                .post(new FormBody.Builder().add("token", server.tokenFor(other.get("phone").getAsString()))
                        .add("k_id", "1").add("record", "5").build())
                .build()).execute().close();
        // The record is stored before the app reaches the Exercises page, so the leaderboard has
        // it when it is opened.
        openExercises();
        driver.tap("rlTopicBankHighest");
        assertTrue(driver.screen(), driver.top() instanceof RightChallengeActivity);
        String nickname = other.get("nickname").getAsString();
        assertTrue(driver.screen(), driver.screen().contains(nickname));
        driver.tap(nickname);
        assertTrue(driver.screen(), driver.top() instanceof OtherUserHomeActivity);
    }

    @Test
    public void theAchievementsShowTheSixBadges() {
        openExercises();
        driver.tap("tvTopicBankAchievementList");
        assertTrue(driver.screen(), driver.top() instanceof AchievementActivity);
        assertTrue(driver.screen(), driver.screen().contains("Steady Member"));
        // The signed-in user has earned none of the six badges, so the count reads zero out of
        // six.
        assertEquals("0 of 6 achievements", ((TextView) driver.find("tvAchievementCount")).getText().toString());
    }
}
