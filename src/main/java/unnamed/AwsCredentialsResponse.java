/*
 * Gson target for a credentials block: the nested key set sits under "credentials", with region
 * and version as plain strings beside it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AwsCredentialsResponse {

	@SerializedName("credentials")
	public AwsKeysResponse credentials;
	@SerializedName("region")
	private String region;
	@SerializedName("version")
	private String version;

	@Override
	public final String toString() {
		return "AwsCredentialsResponse{" +
			   "awsKeys=" + credentials +
			   ", region='" + region + '\'' +
			   ", version='" + version + '\'' +
			   '}';
	}

}
