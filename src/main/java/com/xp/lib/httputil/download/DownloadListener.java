package com.xp.lib.httputil.download;

/**
 * Result of one DownLoadUtil download, delivered on the main thread.
 */
public interface DownloadListener {

    void complete(String path);

    void fail(int code, String message);
}
