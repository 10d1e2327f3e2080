/*
 * Gson target for a pair of storage paths, thumbnail and origin; only origin is exposed, and
 * thumbnail is read only by toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AwsPathResponse {

	@SerializedName("thumbnail")
	private String thumbnail;
	@SerializedName("origin")
	public String origin;

	@Override
	public final String toString() {
		return "AwsPathResponse{" +
			   "thumbnail='" + thumbnail + '\'' +
			   ", origin='" + origin + '\'' +
			   '}';
	}

}
