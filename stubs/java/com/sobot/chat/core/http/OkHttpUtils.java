// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: runs a task on the main thread.
package com.sobot.chat.core.http;

import android.os.Handler;
import android.os.Looper;

public class OkHttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run(); else MAIN.post(task);
    }
}
