/*
 * Reports upload progress by writing the wrapped body through a counting sink. writeTo wraps the
 * destination, adds up each chunk as it passes through, and calls the listener with the running
 * total and the wrapped body's length. Content type and length come straight from the wrapped
 * body.
 */
package com.solravia.alt.intune.leave2.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports, as it is written, how many of its bytes have gone out.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody body;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once for each write. OkHttp's RequestBody reports -1 when the length is unknown,
        // and that value reaches the listener unchanged.
        final long contentLength = contentLength();
        Sink counting = new ForwardingSink(sink) {
            // A fresh sink is made on each writeTo call, so a body that is written again starts
            // counting from zero.
            private long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are counted only after the underlying write returns, so a chunk whose
                // write throws is not reported.
                super.write(source, byteCount);
                bytesWritten += byteCount;
                listener.onProgress(bytesWritten, contentLength);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        // Pushes bytes still held in the buffer through the counting sink; without it the last
        // chunk would be neither counted nor written.
        buffered.flush();
    }
}
