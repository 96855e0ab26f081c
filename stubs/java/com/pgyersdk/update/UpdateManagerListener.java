// Stand-in for the Pgyer SDK (com.pgyersdk: crash reports, feedback, app updates), which no registry serves
// and whose service this build does not use: the update check result.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
