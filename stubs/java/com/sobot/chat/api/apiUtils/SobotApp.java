// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: the application context kept at SDK init.
package com.sobot.chat.api.apiUtils;

import android.content.Context;

public class SobotApp {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
