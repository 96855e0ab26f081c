/*
 * Receives Firebase Cloud Messaging callbacks: a message with a data payload becomes a
 * TranslateOrder and is shown as a translation notification, while a refreshed registration token
 * is only logged and passed to sendRegistrationToServer.
 */
package com.xp.xyz.listener.jpush;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.entity.order.TranslateOrder;
import com.xp.xyz.util.message.NotifyUtil;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logs.i(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> states = remoteMessage.getData();
        // Messages with no data entries are only logged above and produce no notification.
        if (states.size() > 0) {
            try{
                Logs.i(TAG, "Message data payload: " + states);
                TranslateOrder order = new TranslateOrder();
                order.setID(states.get("ID"));
                order.setContent(states.get("content"));
                // Integer.parseInt throws for a missing or non-numeric "type" entry, and the catch
                // below swallows it, so no notification is shown; a missing ID or content just
                // stays null.
                order.setType(Integer.parseInt(states.get("type")));
                NotifyUtil.showTranslateNotification(UiUtil.getContext(), order);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(@NotNull String s) {
        Logs.i(TAG, "Refreshed token");
        sendRegistrationToServer(s);
    }

    private void sendRegistrationToServer(String token) {
        // Intentionally does nothing.
    }
}
