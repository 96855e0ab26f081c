// Stand-in for the Pgyer SDK (com.pgyersdk: crash reports, feedback, app updates), which no registry serves
// and whose service this build does not use: crash reporting is off, so nothing is registered.
package com.pgyersdk.crash;

public class PgyCrashManager {
    public static void register() {}

    public static void setIsIgnoreDefaultHander(boolean ignore) {}
}
