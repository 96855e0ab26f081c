/*
 * Checks how pushed messages become system notifications: a JPush broadcast received while signed
 * in as a translator, and Firebase data messages handed straight to the messaging service. Each
 * test looks a notification up in Robolectric's shadow NotificationManager under the id the app
 * posts it with, the order id offset by VersionInfo.latestBuildDate. It reads the intent saved
 * behind the notification's content PendingIntent to see which screen a tap would open. A fresh
 * server on port 0 is started before and stopped after each test.
 */
package com.xp.xyz.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.xp.lib.VersionInfo;
import com.xp.xyz.activity.mine.translate.TranslateShortResultActivity;
import com.xp.xyz.activity.mine.translate.TranslatorOrderDetailActivity;
import com.xp.xyz.listener.jpush.MyFirebaseMessagingService;

import cn.jpush.android.api.JPushInterface;
import host.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** K1: a pushed translation order becomes a notification; tapping it opens the order, which clears it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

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
     * Returns null when nothing is posted under that order's id, which the tests use both for a
     * malformed message and for a notification cleared by opening its order.
     */
    private static Notification posted(int orderId) {
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(VersionInfo.latestBuildDate + orderId);
    }

    private static Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aJPushNotificationForATranslatorOpensTheOrderAndIsCleared() {
        driver.signedIn("13700137000");
        AppDriver.app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"ID\":\"1\",\"content\":\"A new order to translate\",\"type\":2}"));
        // The broadcast is delivered on the main looper, so the looper must be drained before the
        // notification can be looked up.
        ShadowLooper.idleMainLooper();
        Notification n = posted(1);
        assertEquals("A new order to translate", shadowOf(n).getContentText().toString());
        driver.start(opens(n));
        assertTrue(driver.screen(), driver.top() instanceof TranslatorOrderDetailActivity);
        // Opening the order detail must cancel the notification posted under that same id.
        assertNull(posted(1));
    }

    @Test
    public void aFirebaseDataMessagePostsTheQuickTranslationResultAndAMalformedOneNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // With no "type" entry this message must post nothing.
        service.onMessageReceived(new RemoteMessage.Builder("0@fcm.googleapis.com")
                .addData("ID", "2").addData("content", "no type").build());
        assertNull(posted(2));
        service.onMessageReceived(new RemoteMessage.Builder("0@fcm.googleapis.com")
                .addData("ID", "3").addData("content", "Your translation is ready").addData("type", "1").build());
        Notification n = posted(3);
        assertEquals("Your translation is ready", shadowOf(n).getContentText().toString());
        assertEquals(TranslateShortResultActivity.class.getName(), opens(n).getComponent().getClassName());
        // The ID arrives as the string "3" in the data map but must reach the result screen as an
        // int extra, read here with a default of 0 so a missing extra fails.
        assertEquals(3, opens(n).getIntExtra("ID", 0));
    }
}
