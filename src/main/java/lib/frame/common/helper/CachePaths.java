package lib.frame.common.helper;

import com.xp.lib.baseutil.FileUtils;

/**
 * Folders of the app's offline media, in the download folder the rest of the app uses.
 */
public final class CachePaths {

    private CachePaths() {
    }

    /** The downloaded (encrypted) videos. */
    public static String getTempVideoDir() {
        return FileUtils.getDownloadFolder("video");
    }
}
