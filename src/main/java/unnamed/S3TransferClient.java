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
        s3Client.setEndpoint(System.getProperty("tracker.fileStoreUrl", "https://s3-us-west-2.amazonaws.com/cdn.tracker.example"));
        // The application context is passed on, not the context given to the constructor.
        transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context.getApplicationContext())
                .build();
    }

    public void cancelTransfer(int transferId) {
        transferUtility.cancel(transferId);
    }
}
