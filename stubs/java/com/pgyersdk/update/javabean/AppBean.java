// Stand-in for the Pgyer SDK (com.pgyersdk: crash reports, feedback, app updates), which no registry serves
// and whose service this build does not use: a published version.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String versionName;
    private int versionCode;
    private String releaseNote;
    private String downloadURL;
    private boolean shouldForceToUpdate;

    public String getVersionName() { return versionName; }
    public int getVersionCode() { return versionCode; }
    public String getReleaseNote() { return releaseNote; }
    public String getDownloadURL() { return downloadURL; }
    public boolean isShouldForceToUpdate() { return shouldForceToUpdate; }
}
