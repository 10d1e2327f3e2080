package unnamed;

/**
 * ChatFileUploader makes one and keeps it; no member of it is called (the copy and the upload go
 * through FileCopyObservable and S3UploadObservable).
 */
final class TransferHelper {
}
