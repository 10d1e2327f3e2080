package unnamed;

import android.content.Context;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

/**
 * Builds an S3 client from one fixed set of session credentials. StaticCredentialsProvider never
 * refreshes them, so expired credentials need a new instance.
 */
public final class S3TransferClient {

    public final TransferUtility transferUtility;

    public S3TransferClient(
            String accessToken,
            String secretToken,
            String sessionToken,
            Context context
    ) {
        BasicSessionCredentials credentials = new BasicSessionCredentials(accessToken, secretToken, sessionToken);
        StaticCredentialsProvider cred = new StaticCredentialsProvider(credentials);
        AmazonS3 s3Client = new AmazonS3Client(cred);
        s3Client.a(System.getProperty("tracker.fileStoreUrl", "https://s3-us-west-2.amazonaws.com/cdn.tracker.example"));
        TransferUtility.Builder builder = TransferUtility.a();
        builder.a = s3Client;
        // The application context is passed on, not the context given to the constructor.
        builder.b = context.getApplicationContext();
        transferUtility = builder.a();
    }

    public void cancelTransfer(int transferId) {
        transferUtility.a("cancel_transfer", transferId);
    }
}
