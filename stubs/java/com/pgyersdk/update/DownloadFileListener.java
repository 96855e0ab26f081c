// Stand-in for the Pgyer SDK (com.pgyersdk: crash reports, feedback, app updates), which no registry serves
// and whose service this build does not use: the update download result.
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... args);
}
