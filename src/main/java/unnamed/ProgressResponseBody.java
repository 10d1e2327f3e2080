/*
 * Wraps an OkHttp response body so that reading it reports progress. The content type and length
 * come straight from the wrapped body. source() lazily builds one buffered source over a
 * forwarding source that counts bytes as they pass and calls the listener after every read, tagged
 * with the download id.
 */
package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okio.BufferedSource;
import okio.Okio;
import okio.ForwardingSource;
import okio.Buffer;

public final class ProgressResponseBody extends ResponseBody {

    final String downloadId;
    private BufferedSource bufferedSource;
    ResponseBody responseBody;

    ProgressListener listener;

    public ProgressResponseBody(String reqId, ResponseBody responseBody, ProgressListener listener) {
        super();
        this.responseBody = responseBody;
        this.listener = listener;
        this.downloadId = reqId;
    }

    @Override
    public final MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public final long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public final BufferedSource source() {
        // The source is built once and cached, so repeated source() calls share one stream and one
        // running total instead of restarting the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public final long read(final Buffer sink, final long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);

                    // A result of -1 marks the end of the stream and is not added to the total.
                    // For example, reads of 8192, then 500, then -1 bytes report totals of 8192,
                    // 8692 and 8692, with done false, false and true.
                    if (bytesRead != -1) {
                        totalBytesRead += bytesRead;
                    }
                    if (listener != null) {
                        // The length is asked of the wrapped body on every read and is -1 when
                        // that length is unknown.
                        listener.update(downloadId, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
