/*
 * Gson target for a temporary key set: key, secret and token strings plus two numbers, expires and
 * a duration in seconds, which read as 0 when their keys are absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AwsKeysResponse {

	@SerializedName("key")
	public String key;
	@SerializedName("secret")
	public String secret;
	@SerializedName("token")
	public String token;
	@SerializedName(value = "expires")
	private long expires;
	/**
	 * The JSON key is capitalised unlike its siblings, and Gson matches it exactly, so
	 * "durationSeconds" in a reply would not fill this field.
	 */
	@SerializedName(value = "DurationSeconds")
	private long durationSeconds;

	@Override
	public final String toString() {
		return "AwsKeysResponse{" +
			   "key='" + key + '\'' +
			   ", secret='" + secret + '\'' +
			   ", token='" + token + '\'' +
			   ", expires=" + expires +
			   ", DurationSeconds=" + durationSeconds +
			   '}';
	}

}
