/*
 * Turns the reading of tagged binary downloads into progress events on an RxBus. After the request
 * has run, only a response that is a tagged binary download has its body wrapped in
 * ProgressResponseBody; every other response is rebuilt with its original body. As the caller
 * reads a wrapped body, each read calls publishProgress, which posts an UploadProgress event.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class DownloadProgressInterceptor implements Interceptor {
    private final RxBus progressSubject;

    public DownloadProgressInterceptor(RxBus progressSubject) {
        this.progressSubject = progressSubject;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        Response.Builder builder = originalResponse.newBuilder();

        String downloadId = originalResponse.request().header("download-identifier");

        // header(name, default) returns an empty string when content-type is missing, so the
        // comparison is false rather than null-unsafe. Because equals needs an exact match, a
        // value with any added parameter is also false.
        boolean isFileDownload = "application/octet-stream".equals(originalResponse.header("content-type", ""));

        // A tagged binary download is a response whose content-type is exactly
        // application/octet-stream and whose request carried a non-empty download-identifier
        // header.
        boolean isDownloadIdPresent = downloadId != null && !downloadId.isEmpty();

        // only tagged binary downloads get their body wrapped to report progress
        if (isFileDownload && isDownloadIdPresent) {
            builder.body(new ProgressResponseBody(downloadId, originalResponse.body(), (id, bytesRead, contentLength, done) -> DownloadProgressInterceptor.this.publishProgress(id, bytesRead, contentLength, done)));
        } else {
            builder.body(originalResponse.body());
        }

        return builder.build();
    }

    private void publishProgress(String id, long bytesRead, long contentLength, boolean done) {
        // The event takes the id, the expected length and the cumulative bytes read, in that
        // order.
        final UploadProgress event = new UploadProgress(id, contentLength, bytesRead);
        progressSubject.subject.onNext(event);
    }
}
