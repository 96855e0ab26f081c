/*
 * Wraps another OkHttp request body so that sending it reports progress. Length and content type
 * come from the wrapped body. writeTo routes the bytes through ByteSink, which counts them and
 * posts a sticky UploadProgressBean on EventBus after each chunk. A body built with a null fileId
 * is sent unchanged and posts no events.
 */
package com.xp.lib.httputil.upload;

import com.xp.lib.baseutil.Logs;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UploadRequestBody extends RequestBody {
    private final String fileId;

    private final RequestBody requestBody;

    public UploadRequestBody(RequestBody requestBody, String fileId) {
        this.requestBody = requestBody;
        this.fileId = fileId;
    }

    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when the wrapped body's length throws; 0 is then reported as the length.
        return 0;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // A new ByteSink is made for each call, so the count starts at zero every time the body is
        // written, including a repeated write.
        BufferedSink countingSink = Okio.buffer(new ByteSink(sink));
        requestBody.writeTo(countingSink);
        // Bytes still held in the Okio buffer reach ByteSink, and get counted, only when flushed;
        // without this the last chunk and its 100 percent event could be missed.
        countingSink.flush();
    }

    private final class ByteSink extends ForwardingSink {
        private long mByteLength;

        ByteSink(Sink delegate) {
            super(delegate);

            this.mByteLength = 0L;
        }

        @Override
        public void write(@NotNull Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            if (fileId == null) {
                return;
            }

            this.mByteLength += byteCount;
            // Cumulative bytes over the total length, as a truncated percentage: 512 of 2048 bytes
            // gives 0.25 * 100 = 25. The posted event's success flag is true only once the count
            // equals the length exactly. postSticky keeps the latest event, so a subscriber that
            // registers mid-upload still receives the current state.
            int progress = (int) (((double) mByteLength / contentLength()) * 100);

            Logs.i("UploadRequestBody", "write   byteCount == " + mByteLength + " contentLength == " +
                contentLength() + " progress == " + progress);

            // 带着状态发
            EventBus.getDefault().postSticky(new UploadProgressBean(mByteLength == contentLength(), progress, fileId));
        }
    }
}
