package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferDBBase;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferDBUtil;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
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
                public void a(int id, TransferState state) {
                    if(!emitter.isDisposed()) {
                        // A pause counts as a failure. The transfer is cancelled and the error
                        // goes through this listener's own error handler, so the record is never
                        // updated with PAUSED.
                        if(state == TransferState.PAUSED) {
                            client.cancelTransfer(id);
                            a(new RuntimeException("Upload has been paused"));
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
                public void a(long bytesCurrent, long bytesTotal) {
                    if(!emitter.isDisposed()) {
                        // This is double division, so 512 of 2048 bytes gives 0.25. A bytesTotal
                        // of 0 yields NaN or Infinity instead of an exception.
                        uploadRecord.progress = (double) bytesCurrent / (double) bytesTotal;
                        emitter.onNext(uploadRecord);
                    }
                }

                @Override
                public void a(Exception e) {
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
            int transferId;
            // Files above 5 MB go through the multipart upload path.
            if (file.length() > 5242880L) {
                transferId = TransferUtility.a(bucketName, key, file, metadata);
            } else {
                // Small files are queued by writing a transfer row directly, with waiting state,
                // zero bytes sent, and neither multipart nor encrypted.
                TransferType type = TransferType.UPLOAD;
                ContentValues values = new ContentValues();
                values.put("type", type.toString());
                values.put("state", TransferState.WAITING.toString());
                values.put("bucket_name", bucketName);
                values.put("key", key);
                values.put("file", file.getAbsolutePath());
                values.put("bytes_current", 0L);
                if (type.equals(TransferType.UPLOAD)) {
                    values.put("bytes_total", file.length());
                }
                values.put("is_multipart", 0);
                values.put("part_num", 0);
                values.put("is_encrypted", 0);
                values.putAll(TransferDBUtil.a(metadata));
                TransferDBBase dbBase = TransferDBUtil.a;
                Uri uri = dbBase.a;
                int match = dbBase.b.match(uri);
                dbBase.a();
                if (match != 10) {
                    throw new IllegalArgumentException("Unknown URI: " + uri);
                }
                // The new row id becomes the transfer id: row 42 gives "transfers/42" and then 42.
                // An id above Integer.MAX_VALUE throws NumberFormatException, which the catch
                // below handles.
                transferId = Integer.parseInt(Uri.parse("transfers/"
                        + dbBase.d.insertOrThrow("awstransfer", null, values)).getLastPathSegment());
            }
            transferUtility.a("add_transfer", transferId);

            // The listener is attached here, after the transfer has been queued.
            TransferObserver observer = new TransferObserver(
                    transferId, transferUtility.a, bucketName, key, file, listener);

            int uploadingId = observer.a;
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
