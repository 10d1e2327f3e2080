/*
 * Gson target wrapping a "members" array of name and avatar entries; the list is null if the key
 * is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CircleMemberInfoListResponse {

	@SerializedName("members")
	public List<CircleMemberInfoResponse> members;

	@Override
	public final String toString() {
		return "CircleMemberInfoListResponse{" +
			   "circleMemberInfoList=" + members +
			   '}';
	}

}
