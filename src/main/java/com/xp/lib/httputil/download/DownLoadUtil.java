/*
 * Streams one url into the file fileName in FileUtils' download folder on OkHttp's background
 * thread, then hands the outcome to the listener through UiUtil.post. A failed call, a non-2xx
 * status or a missing body reports fail with -1 or the status code and the network error text. A
 * write error deletes the partial file and reports save_failed; otherwise complete gets the
 * absolute path. Each instance holds one url, file name and listener, and each startDownload call
 * enqueues a new request.
 */
package com.xp.lib.httputil.download;

import com.xp.lib.R;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.baseutil.UiUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file into the app's download folder and reports the saved path.
 */
public class DownLoadUtil {
    /**
     * One client is shared by every download, so all of them reuse its connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final String fileName;
    private final DownloadListener listener;

    public DownLoadUtil(String url, String fileName, DownloadListener listener) {
        this.url = url;
        this.fileName = fileName;
        this.listener = listener;
    }

    public void startDownload() {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UiUtil.post(() -> listener.fail(-1, UiUtil.getString(R.string.network_error)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    int code = response.code();
                    // Closed here because nothing reads the body on this path.
                    response.close();
                    UiUtil.post(() -> listener.fail(code, UiUtil.getString(R.string.network_error)));
                    return;
                }
                File file = new File(FileUtils.getDownloadFile(fileName));
                // try-with-resources closes both streams, the response body included, whether the
                // copy finishes or throws.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    file.delete();
                    UiUtil.post(() -> listener.fail(-1, UiUtil.getString(R.string.save_failed)));
                    return;
                }
                UiUtil.post(() -> listener.complete(file.getAbsolutePath()));
            }
        });
    }
}
