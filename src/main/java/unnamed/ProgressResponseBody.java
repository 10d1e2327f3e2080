package unnamed;

import java.io.IOException;

public final class ProgressResponseBody extends eig {

    final String downloadId;
    private eks bufferedSource;
    eig responseBody;

    ProgressListener listener;

    public ProgressResponseBody(String reqId, eig responseBody, ProgressListener listener) {
        super();
        this.responseBody = responseBody;
        this.listener = listener;
        this.downloadId = reqId;
    }

    @Override
    public final ehy contentType() {
        return responseBody.contentType();
    }

    @Override
    public final long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public final eks source() {
        // The wrapped source is created once and then reused, so repeated source() calls share one
        // stream and one byte counter.
        if (bufferedSource == null) {
            bufferedSource = ekz.a(new ekv(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public final long read(final ekq sink, final long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);

                    // The end-of-stream read returns -1 and is not added to the total. For
                    // example, reads of 8192 and 1808 bytes report 8192 and then 10000.
                    if (bytesRead != -1) {
                        totalBytesRead += bytesRead;
                    }
                    // Without a listener the body still reads normally but reports nothing.
                    if (listener != null) {
                        // done is true only on the read that returns -1, and that read repeats the
                        // final total.
                        listener.update(downloadId, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
