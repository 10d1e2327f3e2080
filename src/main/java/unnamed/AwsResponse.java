/*
 * Top-level storage reply that Gson fills in one pass: a bucket name, a file-name prefix, an
 * AwsPathResponse and an AwsCredentialsResponse. The actual keys therefore sit two levels down, at
 * credentials.credentials.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AwsResponse {

	@SerializedName("bucket_name")
	public String bucketName;
	@SerializedName("path")
	public AwsPathResponse path;
	@SerializedName("prefixFileName")
	public String prefixFileName;
	@SerializedName("credentials")
	public AwsCredentialsResponse credentials;

	@Override
	public final String toString() {
		return "AwsResponse{" +
			   "prefixFileName='" + prefixFileName + '\'' +
			   ", bucketName='" + bucketName + '\'' +
			   ", awsPath=" + path +
			   ", awsCredentials=" + credentials +
			   '}';
	}

}
