/*
 * Gson target for a minimal member entry with only a username and avatar string, both null when
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class CircleMemberInfoResponse {

	@SerializedName("username")
	public String name;
	@SerializedName("avatar")
	public String avatar;

	@Override
	public final String toString() {
		return "CircleMemberInfoResponse{" +
			   "name='" + name + '\'' +
			   ", avatar='" + avatar + '\'' +
			   '}';
	}

}
