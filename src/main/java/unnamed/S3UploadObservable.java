package unnamed;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Uploads one file to S3 per subscription and reports every state and progress change through a
 * single UploadRecord.
 */
public final class S3UploadObservable implements ObservableOnSubscribe<UploadRecord> {

    private final String localMessageId;
    private final String accessKey;
    private final String secretKey;
    private final String sessionToken;
    private final String bucketName;
    private final String uploadTag;
    private final String key;
    private final String destFileName;
    private final File file;
    private final Context appContext;

    public static Observable<UploadRecord> create(
            String localMessageId,
            String accessKey,
            String secretKey,
            String sessionToken,
            String bucketName,
            String uploadTag,
            String key,
            String destFileName,
            File file,
            Context appContext) {
        return Observable.create(new S3UploadObservable(localMessageId, accessKey, secretKey, sessionToken,
                bucketName, uploadTag, key, destFileName, file, appContext));
    }

    private S3UploadObservable(
            String localMessageId,
            String accessKey,
            String secretKey,
            String sessionToken,
            String bucketName,
            String uploadTag,
            String key,
            String destFileName,
            File file,
            Context appContext
    ) {
        this.localMessageId = localMessageId;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
        this.bucketName = bucketName;
        this.uploadTag = uploadTag;
        this.key = key;
        this.destFileName = destFileName;
        this.file = file;
        this.appContext = appContext;
    }

    /**
     * All of the work, including the file check and the queuing, runs inside the try. Any failure
     * goes to the emitter unless the emitter is already disposed.
     */
    @Override
    public final void subscribe(ObservableEmitter<UploadRecord> emitter) throws Exception {
        try {
            final UploadRecord uploadRecord = new UploadRecord(
                    file.getName(),
                    destFileName,
                    file.getAbsolutePath()
            );
            uploadRecord.localMessageId = localMessageId;
            // A new client, and with it a new TransferUtility, is built for every subscription.
            S3TransferClient client = new S3TransferClient(accessKey, secretKey, sessionToken, appContext);
            TransferListener listener = new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    if(!emitter.isDisposed()) {
                        // A pause counts as a failure. The transfer is cancelled and the error
                        // goes through this listener's own error handler, so the record is never
                        // updated with PAUSED.
                        if(state == TransferState.PAUSED) {
                            client.cancelTransfer(id);
                            onError(id, new RuntimeException("Upload has been paused"));
                            return;
                        }
                        uploadRecord.transferState = state;
                        emitter.onNext(uploadRecord);
                        // COMPLETED is handed on as a state update first, and only then does the
                        // stream complete.
                        if(state == TransferState.COMPLETED) {
                            emitter.onComplete();
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    if(!emitter.isDisposed()) {
                        // This is double division, so 512 of 2048 bytes gives 0.25. A bytesTotal
                        // of 0 yields NaN or Infinity instead of an exception.
                        uploadRecord.progress = (double) bytesCurrent / (double) bytesTotal;
                        emitter.onNext(uploadRecord);
                    }
                }

                @Override
                public void onError(int id, Exception e) {
                    if(!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            };

            TransferUtility transferUtility = client.transferUtility;
            ObjectMetadata metadata = new ObjectMetadata();
            if (file == null || file.isDirectory() || !file.exists()) {
                throw new IllegalArgumentException("Invalid file: " + file);
            }
            // TransferUtility queues the transfer (multipart above 5 MB) and returns its observer;
            // the listener is attached after the transfer has been queued.
            TransferObserver observer = transferUtility.upload(bucketName, key, file, metadata);
            observer.setTransferListener(listener);

            int uploadingId = observer.getId();
            uploadRecord.uploadingId = uploadingId;

            // On disposal, the transfer is cancelled by its id.
            emitter.setCancellable(() -> cancelUpload(client, uploadingId));

        } catch (Throwable t) {
            if(!emitter.isDisposed()) {
                emitter.onError(t);
            }
        }
    }

    private static void cancelUpload(S3TransferClient client, int transferId) throws Exception {
        client.cancelTransfer(transferId);
    }
}
