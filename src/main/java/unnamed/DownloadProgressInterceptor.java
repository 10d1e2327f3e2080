package unnamed;

import java.io.IOException;

public final class DownloadProgressInterceptor implements ehx {
    private final RxBus progressSubject;

    public DownloadProgressInterceptor(RxBus progressSubject) {
        this.progressSubject = progressSubject;
    }

    @Override
    public final eif a(ehx.a chain) throws IOException {
        // The request is sent first, because the headers that decide wrapping arrive only with the
        // response.
        eif originalResponse = chain.a(chain.a());

        eif.a builder = originalResponse.b();

        String downloadId = originalResponse.a.a("download-identifier");

        // The content type must equal "application/octet-stream" exactly, and a missing header
        // defaults to "" and never matches.
        boolean isFileDownload = "application/octet-stream".equals(originalResponse.a("content-type", ""));

        // Both a null identifier and an empty identifier leave the body unwrapped.
        boolean isDownloadIdPresent = downloadId != null && !downloadId.isEmpty();

        // only tagged binary downloads get their body wrapped to report progress
        if (isFileDownload && isDownloadIdPresent) {
            builder.g = new ProgressResponseBody(downloadId, originalResponse.g, (id, bytesRead, contentLength, done) -> DownloadProgressInterceptor.this.publishProgress(id, bytesRead, contentLength, done));
        } else {
            builder.g = originalResponse.g;
        }

        return builder.a();
    }

    private void publishProgress(String id, long bytesRead, long contentLength, boolean done) {
        // The constructor takes contentLength before bytesRead.
        final UploadProgress event = new UploadProgress(id, contentLength, bytesRead);
        progressSubject.subject.onNext(event);
    }
}
