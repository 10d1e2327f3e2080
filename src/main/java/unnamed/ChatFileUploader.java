/*
 * Prepares chat attachments for MessageSender. copyToCache returns an observable that copies a
 * source file into the app's files directory under a random UUID name. uploadWithCredentials
 * builds an S3UploadObservable from the keys, bucket name and paths carried in an AwsResponse.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;
import io.reactivex.Observable;

public final class ChatFileUploader {

  private final TransferHelper transferHelper;

  private final SessionHelper sessionHelper;

  @Inject
  public ChatFileUploader() {
    transferHelper = new TransferHelper();
    sessionHelper = new SessionHelper();
  }

  public final synchronized Observable<File> copyToCache(final File originFile, boolean originDeleted, boolean isPhoto, Context context) {
    new StringBuilder()
        .append("with params: filepath = [")
        .append(originFile.getPath()).append(']');

    // Checked before any observable is built, so a missing source throws straight to the caller
    // instead of arriving as an observable error.
    if (!originFile.exists()) {
      throw new RuntimeException("File not found with path - " + originFile.getPath());
    }

    // The copy keeps the extension of the original file
    String path = originFile.getName();
    // Examples: "a.jpg" gives ".jpg". ".hidden" yields index 0 and "noext" yields -1, and both
    // leave the copy without an extension.
    int ext = path.lastIndexOf('.');
    final File copiedFile =
        new File(context.getFilesDir(), UUID.randomUUID().toString() + (ext > 0 ? path.substring(ext) : ""));
    return FileCopyObservable.create(originFile, copiedFile, originDeleted, isPhoto);
  }

  public final synchronized Observable<UploadRecord> uploadWithCredentials(
      AwsResponse response,
      String localMessageId,
      File originFile,
      Context context) {
    AwsKeysResponse keysResponse = response.credentials.credentials;
    final String prefixFileName = response.prefixFileName;
    final AwsPathResponse path = response.path;

    // Example: prefix "p_", origin "o/" and file "x.m4a" give amazonFileName "p_x.m4a" and
    // destFileName "o/p_x.m4a".
    final String amazonFileName = prefixFileName + originFile.getName();
    final String destFileName = path.origin + amazonFileName;
    return S3UploadObservable.create(
        localMessageId,
        keysResponse.key,
        keysResponse.secret,
        keysResponse.token,
        response.bucketName,
        prefixFileName,
        destFileName,
        amazonFileName,
        originFile,
        context);
  }

}
