package com.xp.lib;

/**
 * Fixed numbers of this build, used as notification id bases.
 */
public class VersionInfo {
    /**
     * Id of the download progress notification.
     */
    public static final int firstBuildDate = 20200601;

    /**
     * Base of the order notification ids (base + order id).
     */
    public static final int latestBuildDate = 20241001;

    public static final int NOTIFICATION_ID_OFFSET = latestBuildDate;
}
