// Stand-in for MobSDK (com.mob, base of ShareSDK), which no registry serves: keeps the application context.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void submitPolicyGrantResult(boolean granted) {}

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
