// Stand-in for the Pgyer SDK (com.pgyersdk: crash reports, feedback, app updates), which no registry serves
// and whose service this build does not use: there is no update service, so every check reports that no update is
// available, and a download request fails.
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;
import java.io.File;

public class PgyUpdateManager {
    private static DownloadFileListener downloadListener;

    public static void unRegister() {
        downloadListener = null;
    }

    public static void downLoadApk(String url) {
        DownloadFileListener l = downloadListener;
        if (l != null) new Handler(Looper.getMainLooper()).post(l::downloadFailed);
    }

    /** Nothing is ever downloaded here, so there is nothing to install. */
    public static void installApk(File file) {}

    public static class Builder {
        private UpdateManagerListener updateListener;
        private DownloadFileListener fileListener;

        public Builder setForced(boolean forced) { return this; }
        public Builder setUserCanRetry(boolean canRetry) { return this; }
        public Builder setDeleteHistroyApk(boolean delete) { return this; }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            fileListener = listener;
            return this;
        }

        public void register() {
            downloadListener = fileListener;
            UpdateManagerListener l = updateListener;
            if (l != null) new Handler(Looper.getMainLooper()).post(l::onNoUpdateAvailable);
        }
    }
}
